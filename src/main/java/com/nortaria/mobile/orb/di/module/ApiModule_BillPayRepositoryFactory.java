/*
 * Provides the BillPayRepository binding from ApiModule.billPayRepository, which needs both API
 * services, CufxApiService and AfxService, plus an Android Context. get() resolves each provider
 * in argument order and passes the results through unchanged. Because both service bindings are
 * pulled on each call, building a repository can set up two separate Retrofit services when those
 * bindings are unscoped.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.api.afx.AfxService;
import com.nortaria.api.cufx.CufxApiService;
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_BillPayRepositoryFactory implements Factory<BillPayRepository> {
  private final ApiModule module;

  private final Provider<CufxApiService> cufxApiServiceProvider;

  private final Provider<AfxService> afxServiceProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_BillPayRepositoryFactory(ApiModule module,
      Provider<CufxApiService> cufxApiServiceProvider, Provider<AfxService> afxServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.cufxApiServiceProvider = cufxApiServiceProvider;
    this.afxServiceProvider = afxServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillPayRepository get() {
    // The Cufx service is requested before the Afx one; a failure while building it stops the call
    // before the AfxService is created.
    return billPayRepository(module, cufxApiServiceProvider.get(), afxServiceProvider.get(), contextProvider.get());
  }

  public static ApiModule_BillPayRepositoryFactory create(ApiModule module,
      Provider<CufxApiService> cufxApiServiceProvider, Provider<AfxService> afxServiceProvider,
      Provider<Context> contextProvider) {
    return new ApiModule_BillPayRepositoryFactory(module, cufxApiServiceProvider, afxServiceProvider, contextProvider);
  }

  public static BillPayRepository billPayRepository(ApiModule instance,
      CufxApiService cufxApiService, AfxService afxService, Context context) {
    // Throws a NullPointerException if the module returns null, keeping the binding non-null for
    // every consumer.
    return Preconditions.checkNotNullFromProvides(instance.billPayRepository(cufxApiService, afxService, context));
  }
}
