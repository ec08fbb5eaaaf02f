/*
 * Callback contract whose implementers receive a Context through onSessionEnd.
 */
package com.nortaria.android.navigation.listeners

import android.content.Context

interface OnSessionEndListener {
    fun onSessionEnd(context: Context)
}
