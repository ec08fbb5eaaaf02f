/*
 * Dagger factory that builds a NavigationRepo from an OrbfxApiService and a ConfigHelper. It takes
 * both from their providers each time get is called.
 */
package com.nortaria.api.repos;

import com.nortaria.api.services.OrbfxApiService;
import com.nortaria.mobile.common.config.ConfigHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationRepo_Factory implements Factory<NavigationRepo> {
  private final Provider<OrbfxApiService> orbfxApiServiceProvider;

  private final Provider<ConfigHelper> configHelperProvider;

  public NavigationRepo_Factory(Provider<OrbfxApiService> orbfxApiServiceProvider,
      Provider<ConfigHelper> configHelperProvider) {
    this.orbfxApiServiceProvider = orbfxApiServiceProvider;
    this.configHelperProvider = configHelperProvider;
  }

  @Override
  public NavigationRepo get() {
    // Providers are asked at get time, not at construction; each call builds a new NavigationRepo
    // and nothing is cached here.
    return newInstance(orbfxApiServiceProvider.get(), configHelperProvider.get());
  }

  // Same as calling the constructor; it exists so callers need not use new.
  public static NavigationRepo_Factory create(Provider<OrbfxApiService> orbfxApiServiceProvider,
      Provider<ConfigHelper> configHelperProvider) {
    return new NavigationRepo_Factory(orbfxApiServiceProvider, configHelperProvider);
  }

  // Builds a NavigationRepo from dependencies the caller already holds, without going through
  // providers.
  public static NavigationRepo newInstance(OrbfxApiService orbfxApiService,
      ConfigHelper configHelper) {
    return new NavigationRepo(orbfxApiService, configHelper);
  }
}
