/*
 * Lets the token plugin receive its injected fields from the app-scoped dependency graph.
 */
package com.nortaria.token_service

import com.nortaria.android.app.scopes.AppScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface FlutterTokenComponent {
    fun inject(nortariaTokenServicePlugin: NortariaTokenServicePlugin)
}
