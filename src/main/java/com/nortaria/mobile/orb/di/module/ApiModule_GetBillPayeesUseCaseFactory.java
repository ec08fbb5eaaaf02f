/*
 * Supplies a GetBillPayeesUseCase built by ApiModule from a BillPayRepository, resolving the
 * repository through a provider each time get() runs and rejecting a null result from the module.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayeesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetBillPayeesUseCaseFactory implements Factory<GetBillPayeesUseCase> {
  private final ApiModule module;

  private final Provider<BillPayRepository> billPayRepositoryProvider;

  public ApiModule_GetBillPayeesUseCaseFactory(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    this.module = module;
    this.billPayRepositoryProvider = billPayRepositoryProvider;
  }

  @Override
  public GetBillPayeesUseCase get() {
    return getBillPayeesUseCase(module, billPayRepositoryProvider.get());
  }

  public static ApiModule_GetBillPayeesUseCaseFactory create(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    // Only wraps the constructor; no provider is called here, so nothing is resolved until get().
    return new ApiModule_GetBillPayeesUseCaseFactory(module, billPayRepositoryProvider);
  }

  public static GetBillPayeesUseCase getBillPayeesUseCase(ApiModule instance,
      BillPayRepository billPayRepository) {
    // Callable directly with an already obtained repository, which skips the provider but keeps
    // the same null check.
    return Preconditions.checkNotNullFromProvides(instance.getBillPayeesUseCase(billPayRepository));
  }
}
