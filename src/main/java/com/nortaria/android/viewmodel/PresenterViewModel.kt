/*
 * Keeps a started presenter in a view model and cancels its coroutine job when cleared.
 */
package com.nortaria.android.viewmodel

import androidx.lifecycle.ViewModel
import com.nortaria.android.presentation.Presenter
import kotlinx.coroutines.Job

class PresenterViewModel(
    val presenter: Presenter<*, *>,
    private val job: Job
) : ViewModel() {
    override fun onCleared() {
        job.cancel()
    }
}
