/*
 * Presenter contract: events arrive through a send channel, and models leave as a flow once
 * started.
 */
package com.nortaria.android.presentation

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

interface Presenter<TModel : Any, TEvent : Any> {
    val events: SendChannel<TEvent>
    val models: Flow<TModel>

    suspend fun start()
}
