/*
 * Dagger factory for the route set. get() delegates to the static provideRoutes, which calls the
 * module method and rejects a null result.
 */
package com.nortaria.android.widget.remotedeposit.flutter.binding

import com.nortaria.android.navigation.two.Route

import dagger.internal.Factory
import dagger.internal.Preconditions

public class FlutterRemoteDepositModule_ProvideRoutesFactory(
  private val module: FlutterRemoteDepositModule,
) : Factory<Set<Route<*>>> {
  override fun `get`(): Set<Route<*>> = provideRoutes(module)

  public companion object {
    @JvmStatic
    public fun create(module: FlutterRemoteDepositModule): FlutterRemoteDepositModule_ProvideRoutesFactory
        = FlutterRemoteDepositModule_ProvideRoutesFactory(module)

    @JvmStatic
    public fun provideRoutes(module: FlutterRemoteDepositModule): Set<Route<*>> =
        Preconditions.checkNotNull(module.provideRoutes(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
