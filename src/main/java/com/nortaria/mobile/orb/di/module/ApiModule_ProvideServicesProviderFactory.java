/*
 * Builds a ServicesProvider from three API services, Cufx, Orbfx and Afx, each obtained from its
 * provider and passed to the module's provideServicesProvider method. The OrbfxService input is
 * the type the OrbfxService factory produces. When the component links the two, resolving this
 * object also runs that factory's eight-dependency chain. Every get() call repeats the whole
 * resolution.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.afx.AfxService;
import com.nortaria.api.cufx.CufxService;
import com.nortaria.api.services.OrbfxService;
import com.nortaria.mobile.common.service.ServicesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per service, so none of the three services is created until get() asks for
 * it.
 */
public final class ApiModule_ProvideServicesProviderFactory implements Factory<ServicesProvider> {
  private final ApiModule module;

  private final Provider<CufxService> cufxServiceProvider;

  private final Provider<OrbfxService> orbfxServiceProvider;

  private final Provider<AfxService> afxServiceProvider;

  public ApiModule_ProvideServicesProviderFactory(ApiModule module,
      Provider<CufxService> cufxServiceProvider, Provider<OrbfxService> orbfxServiceProvider,
      Provider<AfxService> afxServiceProvider) {
    this.module = module;
    this.cufxServiceProvider = cufxServiceProvider;
    this.orbfxServiceProvider = orbfxServiceProvider;
    this.afxServiceProvider = afxServiceProvider;
  }

  @Override
  public ServicesProvider get() {
    // Resolution order is cufx, orbfx, afx. The module method runs only after all three have been
    // obtained without an exception.
    return provideServicesProvider(module, cufxServiceProvider.get(), orbfxServiceProvider.get(), afxServiceProvider.get());
  }

  public static ApiModule_ProvideServicesProviderFactory create(ApiModule module,
      Provider<CufxService> cufxServiceProvider, Provider<OrbfxService> orbfxServiceProvider,
      Provider<AfxService> afxServiceProvider) {
    return new ApiModule_ProvideServicesProviderFactory(module, cufxServiceProvider, orbfxServiceProvider, afxServiceProvider);
  }

  public static ServicesProvider provideServicesProvider(ApiModule instance,
      CufxService cufxService, OrbfxService orbfxService, AfxService afxService) {
    // checkNotNullFromProvides turns a null ServicesProvider into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideServicesProvider(cufxService, orbfxService, afxService));
  }
}
