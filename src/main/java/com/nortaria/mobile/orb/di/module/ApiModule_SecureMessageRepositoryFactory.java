/*
 * Supplies a SecureMessageRepository by giving the module's secureMessageRepository method a
 * CufxApiService and the Application. Both are fetched from providers on every get() call, and no
 * repository is stored between calls.
 */
package com.nortaria.mobile.orb.di.module;

import android.app.Application;

import com.nortaria.api.cufx.CufxApiService;
import com.nortaria.api.cufx.SecureMessageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Depends on CufxApiService, not CufxService, so it draws on a different binding than the
 * ServicesProvider factory does.
 */
public final class ApiModule_SecureMessageRepositoryFactory implements Factory<SecureMessageRepository> {
  private final ApiModule module;

  private final Provider<CufxApiService> cufxApiServiceProvider;

  private final Provider<Application> applicationProvider;

  public ApiModule_SecureMessageRepositoryFactory(ApiModule module,
      Provider<CufxApiService> cufxApiServiceProvider,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.cufxApiServiceProvider = cufxApiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecureMessageRepository get() {
    // The CufxApiService is resolved before the Application. If the first lookup throws, the
    // second lookup and the module call are skipped.
    return secureMessageRepository(module, cufxApiServiceProvider.get(), applicationProvider.get());
  }

  public static ApiModule_SecureMessageRepositoryFactory create(ApiModule module,
      Provider<CufxApiService> cufxApiServiceProvider,
      Provider<Application> applicationProvider) {
    return new ApiModule_SecureMessageRepositoryFactory(module, cufxApiServiceProvider, applicationProvider);
  }

  public static SecureMessageRepository secureMessageRepository(ApiModule instance,
      CufxApiService cufxApiService, Application application) {
    // Rejects a null repository with NullPointerException, so injection sites always receive one.
    return Preconditions.checkNotNullFromProvides(instance.secureMessageRepository(cufxApiService, application));
  }
}
