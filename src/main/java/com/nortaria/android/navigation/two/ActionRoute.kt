/*
 * Abstract Route subtype that adds no members and passes its type parameter to Route.
 */
package com.nortaria.android.navigation.two

abstract class ActionRoute<Action> : Route<Action>()
