/*
 * Supplies a SubmitPaymentUseCase from the module's submitPaymentUseCase method, using a
 * BillPayRepository taken from its provider. The same repository binding also feeds the payee sort
 * use case factory.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;
import com.nortaria.mobile.common.quickbillpay.usecase.SubmitPaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_SubmitPaymentUseCaseFactory implements Factory<SubmitPaymentUseCase> {
  private final ApiModule module;

  private final Provider<BillPayRepository> billPayRepositoryProvider;

  public ApiModule_SubmitPaymentUseCaseFactory(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    this.module = module;
    this.billPayRepositoryProvider = billPayRepositoryProvider;
  }

  @Override
  public SubmitPaymentUseCase get() {
    // The repository is looked up on every call, and a new module call follows each time because
    // nothing is cached here.
    return submitPaymentUseCase(module, billPayRepositoryProvider.get());
  }

  public static ApiModule_SubmitPaymentUseCaseFactory create(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    return new ApiModule_SubmitPaymentUseCaseFactory(module, billPayRepositoryProvider);
  }

  public static SubmitPaymentUseCase submitPaymentUseCase(ApiModule instance,
      BillPayRepository billPayRepository) {
    // Throws NullPointerException when the module returns null, so callers always get a use case.
    return Preconditions.checkNotNullFromProvides(instance.submitPaymentUseCase(billPayRepository));
  }
}
