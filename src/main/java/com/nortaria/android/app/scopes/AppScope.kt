package com.nortaria.android.app.scopes

/**
 * The scope for singleton bindings that are relevant throughout the application lifetime.
 */
abstract class AppScope private constructor()
