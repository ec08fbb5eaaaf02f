/*
 * Dagger Factory that builds a BillPayRepositoryDefault from a CufxApiService, an AfxService and
 * an Android Context. get resolves the three providers on each call and passes them to
 * newInstance, which calls the constructor in the same order. The static create wraps given
 * providers in a new factory.
 */
package com.nortaria.mobile.common.quickbillpay.model;

import android.content.Context;

import com.nortaria.api.afx.AfxService;
import com.nortaria.api.cufx.CufxApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillPayRepositoryDefault_Factory implements Factory<BillPayRepositoryDefault> {
  private final Provider<CufxApiService> cufxApiServiceProvider;

  // The field is named afxApiServiceProvider, but it supplies the AfxService type.
  private final Provider<AfxService> afxApiServiceProvider;

  private final Provider<Context> contextProvider;

  public BillPayRepositoryDefault_Factory(Provider<CufxApiService> cufxApiServiceProvider,
      Provider<AfxService> afxApiServiceProvider, Provider<Context> contextProvider) {
    this.cufxApiServiceProvider = cufxApiServiceProvider;
    this.afxApiServiceProvider = afxApiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BillPayRepositoryDefault get() {
    // The arguments follow the constructor's parameter order: the CUFX service, the AFX service,
    // then the Context.
    return newInstance(cufxApiServiceProvider.get(), afxApiServiceProvider.get(), contextProvider.get());
  }

  public static BillPayRepositoryDefault_Factory create(
      Provider<CufxApiService> cufxApiServiceProvider, Provider<AfxService> afxApiServiceProvider,
      Provider<Context> contextProvider) {
    return new BillPayRepositoryDefault_Factory(cufxApiServiceProvider, afxApiServiceProvider, contextProvider);
  }

  public static BillPayRepositoryDefault newInstance(CufxApiService cufxApiService,
      AfxService afxApiService, Context context) {
    // Builds the repository directly from instances the caller already holds, without going
    // through any provider.
    return new BillPayRepositoryDefault(cufxApiService, afxApiService, context);
  }
}
