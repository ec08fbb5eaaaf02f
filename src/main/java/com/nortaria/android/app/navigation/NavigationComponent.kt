/*
 * Anvil merges this into the AppScope component, exposing the multibound set of Routes that
 * modules contribute.
 */
package com.nortaria.android.app.navigation

import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.navigation.two.Route
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(AppScope::class)
interface NavigationComponent {

    fun routes(): Set<Route<*>>
}
