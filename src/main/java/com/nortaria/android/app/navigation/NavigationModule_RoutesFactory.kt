/*
 * Dagger Factory that yields the route set for a given NavigationModule; get delegates to the
 * static routes helper, which calls the module.
 */
package com.nortaria.android.app.navigation

import com.nortaria.android.navigation.two.Route
import dagger.internal.Factory
import dagger.internal.Preconditions

class NavigationModule_RoutesFactory(
    private val module: NavigationModule
) : Factory<Set<Route<*>>> {
    override fun get(): Set<Route<*>> = routes(module)

    companion object {
        @JvmStatic
        fun create(module: NavigationModule): NavigationModule_RoutesFactory =
            NavigationModule_RoutesFactory(module)

        // Throws a NullPointerException with this message if the module returns null.
        @JvmStatic
        fun routes(module: NavigationModule): Set<Route<*>> = Preconditions.checkNotNull(module.routes(),
            "Cannot return null from a non-@Nullable @Provides method")
    }
}
