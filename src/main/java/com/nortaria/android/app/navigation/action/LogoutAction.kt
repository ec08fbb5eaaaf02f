package com.nortaria.android.app.navigation.action

/**
 * Information needed to start a [Route] to log out.
 * This action has no parameters.
 */
object LogoutAction
