/*
 * Supplies a ConfigHelper that AppModule.provideConfigHelper builds from the Application object,
 * which is fetched from its provider each time get() runs. create() wires the module and the
 * provider. The static provideConfigHelper method holds the module call and rejects a null result
 * with NullPointerException.
 */
package com.nortaria.mobile.orb.di.module;

import android.app.Application;

import com.nortaria.mobile.common.config.ConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConfigHelperFactory implements Factory<ConfigHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideConfigHelperFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfigHelper get() {
    // Passes the Application itself rather than a plain Context, matching the parameter type of
    // the module method.
    return provideConfigHelper(module, applicationProvider.get());
  }

  public static AppModule_ProvideConfigHelperFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideConfigHelperFactory(module, applicationProvider);
  }

  public static ConfigHelper provideConfigHelper(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigHelper(application));
  }
}
