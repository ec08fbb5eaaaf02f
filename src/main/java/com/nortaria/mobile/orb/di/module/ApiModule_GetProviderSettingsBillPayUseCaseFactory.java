/*
 * Supplies a GetProviderSettingsBillPayUseCase: get() resolves a BillPayRepository through its
 * provider, hands it to the matching ApiModule method and returns the result only if it is
 * non-null.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;
import com.nortaria.mobile.common.quickbillpay.usecase.GetProviderSettingsBillPayUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetProviderSettingsBillPayUseCaseFactory implements Factory<GetProviderSettingsBillPayUseCase> {
  private final ApiModule module;

  /**
   * Held as a provider, not an instance, so the repository is looked up on each get() rather than
   * once at construction.
   */
  private final Provider<BillPayRepository> billPayRepositoryProvider;

  public ApiModule_GetProviderSettingsBillPayUseCaseFactory(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    this.module = module;
    this.billPayRepositoryProvider = billPayRepositoryProvider;
  }

  @Override
  public GetProviderSettingsBillPayUseCase get() {
    return getProviderSettingsBillPayUseCase(module, billPayRepositoryProvider.get());
  }

  public static ApiModule_GetProviderSettingsBillPayUseCaseFactory create(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    return new ApiModule_GetProviderSettingsBillPayUseCaseFactory(module, billPayRepositoryProvider);
  }

  public static GetProviderSettingsBillPayUseCase getProviderSettingsBillPayUseCase(ApiModule instance,
      BillPayRepository billPayRepository) {
    // The static form lets a caller pass a repository it already holds while keeping the same null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.getProviderSettingsBillPayUseCase(billPayRepository));
  }
}
