/*
 * Connects a UI binder to a presenter: one child coroutine forwards UI events to the presenter,
 * another renders each model along with the one rendered before it.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.nortaria.android.presentation

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

interface UiBinder<TModel : Any, TEvent : Any> {
    val events: Flow<TEvent>

    fun render(model: TModel, previousModel: TModel?)
}

suspend fun <TModel : Any, TEvent : Any> UiBinder<TModel, TEvent>.bindTo(
    presenter: Presenter<TModel, TEvent>
): Job = CoroutineScope(coroutineContext).launch {
    var previousModel: TModel? = null
    launch {
        events.collect {
            // send waits while the presenter is still handling the previous event.
            presenter.events.send(it)
        }
    }
    launch {
        presenter.models.collect {
            render(it, previousModel)
            previousModel = it
        }
    }
}
