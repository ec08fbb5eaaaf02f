package com.nortaria.android.app.navigation.action

/**
 * Information needed to start a [Route] to show customer support
 * This action has no parameters.
 */
object ShowSupportAction
