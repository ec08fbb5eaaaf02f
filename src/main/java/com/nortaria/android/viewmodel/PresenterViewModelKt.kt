/*
 * Runs the presenter's start in a global coroutine on the given dispatcher and wraps the presenter
 * and its job in a view model.
 */
package com.nortaria.android.viewmodel

import com.nortaria.android.presentation.Presenter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun Presenter<*, *>.start(dispatcher: CoroutineDispatcher): PresenterViewModel {
    val job = GlobalScope.launch(dispatcher) {
        this@start.start()
    }

    return PresenterViewModel(presenter = this, job = job)
}
