/*
 * Hands AppModule's Configuration to the dependency graph by calling AppModule.configuration()
 * each time get() runs, and fails with NullPointerException if that returns null.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.android.app.configuration.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ConfigurationFactory implements Factory<Configuration> {
  private final AppModule module;

  public AppModule_ConfigurationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Configuration get() {
    // Takes no providers, so the result depends only on the module instance passed to create().
    return configuration(module);
  }

  public static AppModule_ConfigurationFactory create(AppModule module) {
    return new AppModule_ConfigurationFactory(module);
  }

  public static Configuration configuration(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.configuration());
  }
}
