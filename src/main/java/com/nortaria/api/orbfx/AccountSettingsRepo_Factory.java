/*
 * Dagger factory that builds an AccountSettingsRepo around an OrbfxApiService; the use case
 * factories in this package take that repo through their providers.
 */
package com.nortaria.api.orbfx;

import com.nortaria.api.services.OrbfxApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountSettingsRepo_Factory implements Factory<AccountSettingsRepo> {
  private final Provider<OrbfxApiService> orbfxApiServiceProvider;

  public AccountSettingsRepo_Factory(Provider<OrbfxApiService> orbfxApiServiceProvider) {
    this.orbfxApiServiceProvider = orbfxApiServiceProvider;
  }

  @Override
  public AccountSettingsRepo get() {
    // Each call asks the provider for the service and returns a new repo; nothing is cached here.
    return newInstance(orbfxApiServiceProvider.get());
  }

  public static AccountSettingsRepo_Factory create(
      Provider<OrbfxApiService> orbfxApiServiceProvider) {
    return new AccountSettingsRepo_Factory(orbfxApiServiceProvider);
  }

  public static AccountSettingsRepo newInstance(OrbfxApiService orbfxApiService) {
    return new AccountSettingsRepo(orbfxApiService);
  }
}
