package com.nortaria.android.viewmodel

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.nortaria.android.presentation.Presenter

inline fun <reified P : Presenter<*, *>> ComponentActivity.presenters(presenterProducer: () -> P): Lazy<P> {
    // The producer runs on every call, but its result is only used when no view model exists yet;
    // otherwise the retained presenter wins.
    val presenter = presenterProducer()

    val viewModel: PresenterViewModel by viewModels { PresenterViewModelFactory(presenter) }

    // Reading viewModel here creates or fetches the view model eagerly, so the returned Lazy is
    // already resolved.
    return lazyOf(viewModel.presenter as P)
}

// The view model is scoped to the hosting activity, so fragments of one activity share it.
inline fun <reified P : Presenter<*, *>> Fragment.presenters(presenterProducer: () -> P): Lazy<P> {
    val presenter = presenterProducer()

    val viewModel: PresenterViewModel by activityViewModels { PresenterViewModelFactory(presenter) }

    return lazyOf(viewModel.presenter as P)
}
