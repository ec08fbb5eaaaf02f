/*
 * Supplies a GetPaymentCalendarUseCase by handing a BillPayRepository, resolved from its provider,
 * to ApiModule.getPaymentCalendarUseCase and null-checking what comes back.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;
import com.nortaria.mobile.common.quickbillpay.usecase.GetPaymentCalendarUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetPaymentCalendarUseCaseFactory implements Factory<GetPaymentCalendarUseCase> {
  private final ApiModule module;

  private final Provider<BillPayRepository> billPayRepositoryProvider;

  public ApiModule_GetPaymentCalendarUseCaseFactory(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    this.module = module;
    this.billPayRepositoryProvider = billPayRepositoryProvider;
  }

  @Override
  public GetPaymentCalendarUseCase get() {
    // The provider is consulted on every get(), so a change in the repository binding's scope
    // changes what this use case receives without touching this class.
    return getPaymentCalendarUseCase(module, billPayRepositoryProvider.get());
  }

  public static ApiModule_GetPaymentCalendarUseCaseFactory create(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    return new ApiModule_GetPaymentCalendarUseCaseFactory(module, billPayRepositoryProvider);
  }

  public static GetPaymentCalendarUseCase getPaymentCalendarUseCase(ApiModule instance,
      BillPayRepository billPayRepository) {
    // A null from the module method surfaces here as a NullPointerException rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.getPaymentCalendarUseCase(billPayRepository));
  }
}
