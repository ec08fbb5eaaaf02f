/*
 * Sends a session-end event to every listener in the injected set, calling each one with the given
 * context in the set's iteration order.
 */
package com.nortaria.mobile.common.service

import android.content.Context

import com.nortaria.android.navigation.listeners.OnSessionEndListener

import javax.inject.Inject

class SessionEndProvider @Inject constructor(private val onSessionEndListeners: Set<@JvmSuppressWildcards OnSessionEndListener>) {
  fun onSessionEndAll(context: Context) {
    for (onSessionEndListener in onSessionEndListeners) {
      onSessionEndListener.onSessionEnd(context)
    }
  }
}
