package com.nortaria.android.app.navigation.action

/**
 * Information needed to start a [Route] to show the message center.
 * This action has no parameters.
 */
object ShowMessageCenterAction
