package com.nortaria.android.viewmodel

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.nortaria.android.presentation.Presenter

inline fun <reified P : Presenter<*, *>> ComponentActivity.presenters(presenterProducer: () -> P): Lazy<P> {
    // The producer runs on every call, but its result is only used when no view model exists yet;
    // otherwise the retained presenter wins.
    val presenter = presenterProducer()

    // Kept under the presenter's type, so presenters of different types in one activity each get
    // their own view model. It is created or fetched here, so the returned Lazy is already
    // resolved.
    val viewModel = ViewModelProvider(this, PresenterViewModelFactory(presenter))
        .get(P::class.java.name, PresenterViewModel::class.java)

    return lazyOf(viewModel.presenter as P)
}

// The view model is scoped to the hosting activity, so fragments of one activity asking for the
// same presenter type share it.
inline fun <reified P : Presenter<*, *>> Fragment.presenters(presenterProducer: () -> P): Lazy<P> {
    val presenter = presenterProducer()

    val viewModel = ViewModelProvider(requireActivity(), PresenterViewModelFactory(presenter))
        .get(P::class.java.name, PresenterViewModel::class.java)

    return lazyOf(viewModel.presenter as P)
}
