/*
 * Contributes the permission-request, multiple-permissions and app-details-settings routes to the
 * AppScope Route set. Because of @ElementsIntoSet, each of the three is merged individually into
 * the shared multibound set.
 */
package com.nortaria.android.app.navigation

import com.nortaria.android.app.navigation.route.AppDetailsSettingsRoute
import com.nortaria.android.app.navigation.route.MultiplePermissionsRequestRoute
import com.nortaria.android.app.navigation.route.PermissionRequestRoute
import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.navigation.two.Route
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@Module
@ContributesTo(AppScope::class)
class NavigationModule {

    /**
     * Unscoped, so each call builds new route instances.
     */
    @Provides
    @ElementsIntoSet
    fun routes(

    ): Set<Route<*>> = setOf(
        PermissionRequestRoute(),
        MultiplePermissionsRequestRoute(),
        AppDetailsSettingsRoute(),
    )
}
