/*
 * Exposes the Set of WidgetInfo from AppModule.provideWidgets() to the graph, with get()
 * delegating to the static provideWidgets method that holds the module call.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.android.widget.WidgetInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AppModule_ProvideWidgetsFactory implements Factory<Set<WidgetInfo>> {
  private final AppModule module;

  public AppModule_ProvideWidgetsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<WidgetInfo> get() {
    return provideWidgets(module);
  }

  public static AppModule_ProvideWidgetsFactory create(AppModule module) {
    return new AppModule_ProvideWidgetsFactory(module);
  }

  public static Set<WidgetInfo> provideWidgets(AppModule instance) {
    // A null set makes this throw NullPointerException, while an empty set is returned as it is.
    return Preconditions.checkNotNullFromProvides(instance.provideWidgets());
  }
}
