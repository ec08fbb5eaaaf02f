/*
 * Supplies a base URL String that the module derives from a ConfigHelper. The ConfigHelper is
 * fetched from its provider on every get() call.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.config.ConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideBaseUrlFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<ConfigHelper> configProvider;

  public ApiModule_ProvideBaseUrlFactory(ApiModule module,
      Provider<ConfigHelper> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    // The ConfigHelper is resolved at call time, so the URL comes from whatever instance the
    // provider returns at that moment.
    return provideBaseUrl(module, configProvider.get());
  }

  public static ApiModule_ProvideBaseUrlFactory create(ApiModule module,
      Provider<ConfigHelper> configProvider) {
    return new ApiModule_ProvideBaseUrlFactory(module, configProvider);
  }

  public static String provideBaseUrl(ApiModule instance, ConfigHelper config) {
    // A null URL stops injection with a NullPointerException instead of propagating.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl(config));
  }
}
