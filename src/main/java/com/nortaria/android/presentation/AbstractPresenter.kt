/*
 * Keeps the latest model in a conflated broadcast channel and feeds events one at a time into
 * handle. start runs the event loop beside onStart, which by default publishes initialModel;
 * collectors of models see only the newest value.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.nortaria.android.presentation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

abstract class AbstractPresenter<TModel : Any, TEvent : Any> : Presenter<TModel, TEvent> {

    private val _models = ConflatedBroadcastChannel<TModel>()
    override val models: Flow<TModel> = _models.asFlow()
    /**
     * Throws until the first update, so reading it before onStart publishes a model fails.
     */
    protected val model: TModel get() = _models.value

    internal val _events: Channel<TEvent> = Channel()
    override val events: SendChannel<TEvent> = _events

    protected abstract val initialModel: TModel

    protected fun update(newModel: TModel) {
        _models.offer(newModel)
    }

    /**
     * Suspends until the events channel is closed or the caller is cancelled, because the event
     * loop runs until then.
     */
    override suspend fun start() {
        coroutineScope {
            launch { _events.consumeAsFlow().collect { handle(it) } }
            launch { onStart(initialModel) }
        }
    }

    protected abstract suspend fun handle(event: TEvent)

    protected open suspend fun onStart(initialModel: TModel) {
        update(initialModel)
    }
}
