/*
 * Supplies a SetPayeeSortUseCase built by the module's setDefaultPayeeSortUseCase method from a
 * BillPayRepository. The repository is fetched from its provider each time get() runs.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;
import com.nortaria.mobile.common.quickbillpay.usecase.SetPayeeSortUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_SetDefaultPayeeSortUseCaseFactory implements Factory<SetPayeeSortUseCase> {
  private final ApiModule module;

  private final Provider<BillPayRepository> billPayRepositoryProvider;

  public ApiModule_SetDefaultPayeeSortUseCaseFactory(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    this.module = module;
    this.billPayRepositoryProvider = billPayRepositoryProvider;
  }

  @Override
  public SetPayeeSortUseCase get() {
    // The repository is resolved per call, and the module method runs again every time because
    // this class stores no use case.
    return setDefaultPayeeSortUseCase(module, billPayRepositoryProvider.get());
  }

  public static ApiModule_SetDefaultPayeeSortUseCaseFactory create(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    return new ApiModule_SetDefaultPayeeSortUseCaseFactory(module, billPayRepositoryProvider);
  }

  public static SetPayeeSortUseCase setDefaultPayeeSortUseCase(ApiModule instance,
      BillPayRepository billPayRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.setDefaultPayeeSortUseCase(billPayRepository));
  }
}
