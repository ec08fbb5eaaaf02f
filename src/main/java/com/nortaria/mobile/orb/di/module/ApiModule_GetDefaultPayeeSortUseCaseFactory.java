/*
 * Supplies the GetPayeeSortUseCase binding, which ApiModule.getDefaultPayeeSortUseCase builds from
 * a BillPayRepository; the factory's name follows that module method rather than the returned
 * type.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;
import com.nortaria.mobile.common.quickbillpay.usecase.GetPayeeSortUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetDefaultPayeeSortUseCaseFactory implements Factory<GetPayeeSortUseCase> {
  private final ApiModule module;

  private final Provider<BillPayRepository> billPayRepositoryProvider;

  public ApiModule_GetDefaultPayeeSortUseCaseFactory(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    this.module = module;
    this.billPayRepositoryProvider = billPayRepositoryProvider;
  }

  @Override
  public GetPayeeSortUseCase get() {
    // Each call resolves the repository again and asks the module again; whether instances are
    // shared depends on the provider and the module, not on this class.
    return getDefaultPayeeSortUseCase(module, billPayRepositoryProvider.get());
  }

  public static ApiModule_GetDefaultPayeeSortUseCaseFactory create(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    return new ApiModule_GetDefaultPayeeSortUseCaseFactory(module, billPayRepositoryProvider);
  }

  public static GetPayeeSortUseCase getDefaultPayeeSortUseCase(ApiModule instance,
      BillPayRepository billPayRepository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getDefaultPayeeSortUseCase(billPayRepository));
  }
}
