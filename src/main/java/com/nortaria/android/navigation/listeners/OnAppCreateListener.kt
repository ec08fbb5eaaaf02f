/*
 * Callback contract whose implementers receive the Application through onAppCreate.
 */
package com.nortaria.android.navigation.listeners

import android.app.Application

interface OnAppCreateListener {
    fun onAppCreate(app: Application)
}
