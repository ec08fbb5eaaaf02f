/*
 * Dagger Factory that builds an AccountRepo from five injected dependencies. get() takes one value
 * from each Provider and passes them to newInstance, which calls the AccountRepo constructor.
 * create() wraps a set of providers in a new factory for use by the dependency graph.
 */
package com.nortaria.mobile.common.user.accounts;

import com.nortaria.api.cufx.CufxApiService;
import com.nortaria.api.cufx.CufxService;
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase;
import com.nortaria.api.services.OrbfxApiService;
import com.nortaria.api.services.OrbfxService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepo_Factory implements Factory<AccountRepo> {
  /**
   * Providers are stored rather than their values, so each get() asks them again; whether that
   * yields new or shared objects depends on how each one is bound.
   */
  private final Provider<CufxService> cufxServiceProvider;

  private final Provider<CufxApiService> cufxApiServiceProvider;

  private final Provider<OrbfxService> orbfxServiceProvider;

  private final Provider<OrbfxApiService> orbfxApiServiceProvider;

  private final Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider;

  public AccountRepo_Factory(Provider<CufxService> cufxServiceProvider,
      Provider<CufxApiService> cufxApiServiceProvider,
      Provider<OrbfxService> orbfxServiceProvider,
      Provider<OrbfxApiService> orbfxApiServiceProvider,
      Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider) {
    this.cufxServiceProvider = cufxServiceProvider;
    this.cufxApiServiceProvider = cufxApiServiceProvider;
    this.orbfxServiceProvider = orbfxServiceProvider;
    this.orbfxApiServiceProvider = orbfxApiServiceProvider;
    this.accountListPaymentInfoAccountTypesUseCaseProvider = accountListPaymentInfoAccountTypesUseCaseProvider;
  }

  @Override
  public AccountRepo get() {
    // Providers are resolved in constructor-argument order, each once per call, and every call
    // returns a new AccountRepo.
    return newInstance(cufxServiceProvider.get(), cufxApiServiceProvider.get(), orbfxServiceProvider.get(), orbfxApiServiceProvider.get(), accountListPaymentInfoAccountTypesUseCaseProvider.get());
  }

  public static AccountRepo_Factory create(Provider<CufxService> cufxServiceProvider,
      Provider<CufxApiService> cufxApiServiceProvider,
      Provider<OrbfxService> orbfxServiceProvider,
      Provider<OrbfxApiService> orbfxApiServiceProvider,
      Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider) {
    return new AccountRepo_Factory(cufxServiceProvider, cufxApiServiceProvider, orbfxServiceProvider, orbfxApiServiceProvider, accountListPaymentInfoAccountTypesUseCaseProvider);
  }

  /**
   * Builds an AccountRepo directly from ready values with no Provider lookup; get() delegates
   * here.
   */
  public static AccountRepo newInstance(CufxService cufxService, CufxApiService cufxApiService,
      OrbfxService orbfxService, OrbfxApiService orbfxApiService,
      AccountListPaymentInfoAccountTypesUseCase accountListPaymentInfoAccountTypesUseCase) {
    return new AccountRepo(cufxService, cufxApiService, orbfxService, orbfxApiService, accountListPaymentInfoAccountTypesUseCase);
  }
}
