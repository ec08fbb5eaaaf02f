package com.nortaria.android.app.navigation.action

/**
 * Information needed to start a [Route] to show the registration disclosure.
 * This action has no parameters.
 */
object ShowRegistrationDisclosureAction
