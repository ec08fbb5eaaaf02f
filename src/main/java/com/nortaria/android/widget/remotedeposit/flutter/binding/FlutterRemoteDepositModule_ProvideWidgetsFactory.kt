/*
 * Dagger factory for the widget set from FlutterRemoteDepositModule. Each get() goes through the
 * static provideWidgets, so the module builds a new two-element set on every call.
 */
package com.nortaria.android.widget.remotedeposit.flutter.binding

import com.nortaria.android.widget.WidgetInfo

import dagger.internal.Factory
import dagger.internal.Preconditions

public class FlutterRemoteDepositModule_ProvideWidgetsFactory(
  private val module: FlutterRemoteDepositModule,
) : Factory<Set<@JvmSuppressWildcards WidgetInfo>> {
  override fun `get`(): Set<@JvmSuppressWildcards WidgetInfo> = provideWidgets(module)

  public companion object {
    @JvmStatic
    public fun create(module: FlutterRemoteDepositModule): FlutterRemoteDepositModule_ProvideWidgetsFactory
        = FlutterRemoteDepositModule_ProvideWidgetsFactory(module)

    @JvmStatic
    public fun provideWidgets(module: FlutterRemoteDepositModule): Set<WidgetInfo> =
        Preconditions.checkNotNull(module.provideWidgets(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
