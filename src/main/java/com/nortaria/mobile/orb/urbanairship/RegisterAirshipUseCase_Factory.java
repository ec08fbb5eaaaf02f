/*
 * Dagger factory for RegisterAirshipUseCase. create stores one provider for the context and one
 * for OrbfxService; each get asks both providers for values and passes them to newInstance, which
 * builds a new use case, so get itself never caches an object.
 */
package com.nortaria.mobile.orb.urbanairship;

import android.content.Context;

import com.nortaria.api.services.OrbfxService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterAirshipUseCase_Factory implements Factory<RegisterAirshipUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<OrbfxService> orbfxServiceProvider;

  public RegisterAirshipUseCase_Factory(Provider<Context> contextProvider,
      Provider<OrbfxService> orbfxServiceProvider) {
    this.contextProvider = contextProvider;
    this.orbfxServiceProvider = orbfxServiceProvider;
  }

  @Override
  public RegisterAirshipUseCase get() {
    // Context is fetched before the service, matching the constructor's parameter order.
    return newInstance(contextProvider.get(), orbfxServiceProvider.get());
  }

  public static RegisterAirshipUseCase_Factory create(Provider<Context> contextProvider,
      Provider<OrbfxService> orbfxServiceProvider) {
    return new RegisterAirshipUseCase_Factory(contextProvider, orbfxServiceProvider);
  }

  public static RegisterAirshipUseCase newInstance(Context context, OrbfxService orbfxService) {
    return new RegisterAirshipUseCase(context, orbfxService);
  }
}
