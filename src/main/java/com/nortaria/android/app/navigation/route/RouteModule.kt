/*
 * Dagger module, merged into the AppScope component by Anvil, that adds five route instances to
 * the multibound Set<Route<*>>; @ElementsIntoSet lets other modules add to the same set.
 */
package com.nortaria.android.app.navigation.route

import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.navigation.two.Route
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

@ContributesTo(AppScope::class)
@Module
class RouteModule {
  @Provides
  @ElementsIntoSet
  fun routes(): Set<Route<*>> = setOf(
      WidgetActivityRoute(),
      RegistrationDisclosureRoute(),
      SupportRoute(),
      MessageCenterRoute(),
      LogoutRoute()
  )
}
