/*
 * Dagger factory that builds a RemoteDepositSettingsRepo around an OrbfxApiService, taken from a
 * provider when get is called or passed straight to newInstance.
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
public final class RemoteDepositSettingsRepo_Factory implements Factory<RemoteDepositSettingsRepo> {
  private final Provider<OrbfxApiService> orbfxApiServiceProvider;

  public RemoteDepositSettingsRepo_Factory(Provider<OrbfxApiService> orbfxApiServiceProvider) {
    this.orbfxApiServiceProvider = orbfxApiServiceProvider;
  }

  @Override
  public RemoteDepositSettingsRepo get() {
    // A new repo is built on every call; this factory keeps no instance of its own.
    return newInstance(orbfxApiServiceProvider.get());
  }

  public static RemoteDepositSettingsRepo_Factory create(
      Provider<OrbfxApiService> orbfxApiServiceProvider) {
    return new RemoteDepositSettingsRepo_Factory(orbfxApiServiceProvider);
  }

  public static RemoteDepositSettingsRepo newInstance(OrbfxApiService orbfxApiService) {
    return new RemoteDepositSettingsRepo(orbfxApiService);
  }
}
