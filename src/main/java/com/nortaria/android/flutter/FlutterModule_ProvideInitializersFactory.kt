/*
 * Dagger factory for FlutterModule's initializer set, handed out through one shared instance
 * because the provider needs no state.
 */
package com.nortaria.android.flutter

import com.nortaria.android.navigation.listeners.OnAppCreateListener

import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Factory for the static provideInitializers; it needs no module instance, so one factory serves
 * every request.
 */
public class FlutterModule_ProvideInitializersFactory : Factory<Set<OnAppCreateListener>> {
  /**
   * Caches nothing; each get calls the module method again.
   */
  override fun `get`(): Set<OnAppCreateListener> = provideInitializers()

  public companion object {
    private val INSTANCE: FlutterModule_ProvideInitializersFactory = FlutterModule_ProvideInitializersFactory()

    @JvmStatic
    public fun create(): FlutterModule_ProvideInitializersFactory = INSTANCE

    // checkNotNull throws a NullPointerException with this message if the module ever returns
    // null, so callers never receive null.
    @JvmStatic
    public fun provideInitializers(): Set<OnAppCreateListener> =
        Preconditions.checkNotNull(FlutterModule.provideInitializers(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
