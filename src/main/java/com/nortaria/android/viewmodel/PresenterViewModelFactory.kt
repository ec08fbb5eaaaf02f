/*
 * Builds presenter view models by starting the given presenter on the immediate main dispatcher,
 * and rejects requests for any other view model class.
 */
package com.nortaria.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nortaria.android.presentation.Presenter
import kotlinx.coroutines.Dispatchers

class PresenterViewModelFactory(
    private val presenter: Presenter<*, *>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Accepts only PresenterViewModel or a subclass of it, so other classes fail right away.
        if (!PresenterViewModel::class.java.isAssignableFrom(modelClass)) {
            throw UnsupportedOperationException("PresenterViewModelFactory can only create PresenterViewModels")
        }

        @Suppress("DEPRECATION")
        return presenter.start(Dispatchers.Main.immediate) as T
    }
}
