/*
 * Dagger factory for the routes binding of MisnapRemoteDepositCaptureModule. get delegates to the
 * static provideRoutes, which calls the module and throws a NullPointerException with the given
 * message if the module returns null.
 */
package com.nortaria.misnap

import com.nortaria.android.navigation.two.Route

import dagger.internal.Factory
import dagger.internal.Preconditions

public class MisnapRemoteDepositCaptureModule_ProvideRoutesFactory(
  private val module: MisnapRemoteDepositCaptureModule,
) : Factory<Set<Route<*>>> {
  /**
   * A new set and route are built on every call; the factory holds no cached value.
   */
  override fun `get`(): Set<Route<*>> = provideRoutes(module)

  public companion object {
    @JvmStatic
    public fun create(module: MisnapRemoteDepositCaptureModule): MisnapRemoteDepositCaptureModule_ProvideRoutesFactory
        = MisnapRemoteDepositCaptureModule_ProvideRoutesFactory(module)

    @JvmStatic
    public fun provideRoutes(module: MisnapRemoteDepositCaptureModule): Set<Route<*>> =
        Preconditions.checkNotNull(module.provideRoutes(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
