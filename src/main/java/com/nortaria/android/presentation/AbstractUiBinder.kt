/*
 * send pushes events into a rendezvous channel exposed as a single-use flow; offer drops an event
 * unless a collector is already waiting.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.nortaria.android.presentation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow

abstract class AbstractUiBinder<TModel : Any, TEvent : Any> : UiBinder<TModel, TEvent> {
    private val _events: Channel<TEvent> = Channel()
    override val events: Flow<TEvent> = _events.consumeAsFlow()

    fun send(event: TEvent) {
        _events.offer(event)
    }
}
