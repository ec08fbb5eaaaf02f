/*
 * Supplies ClearBillPayCacheUseCase instances for Dagger. get() asks the held provider for a
 * BillPayRepository on each call and passes it to newInstance, so each call builds a new use case
 * around whatever repository the provider returns.
 */
package com.nortaria.mobile.common.quickbillpay.usecase;

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearBillPayCacheUseCase_Factory implements Factory<ClearBillPayCacheUseCase> {
  private final Provider<BillPayRepository> billPayRepositoryProvider;

  public ClearBillPayCacheUseCase_Factory(Provider<BillPayRepository> billPayRepositoryProvider) {
    this.billPayRepositoryProvider = billPayRepositoryProvider;
  }

  @Override
  public ClearBillPayCacheUseCase get() {
    return newInstance(billPayRepositoryProvider.get());
  }

  public static ClearBillPayCacheUseCase_Factory create(
      Provider<BillPayRepository> billPayRepositoryProvider) {
    // Only wraps the provider without calling it, so no repository is requested until get() runs.
    return new ClearBillPayCacheUseCase_Factory(billPayRepositoryProvider);
  }

  public static ClearBillPayCacheUseCase newInstance(BillPayRepository billPayRepository) {
    return new ClearBillPayCacheUseCase(billPayRepository);
  }
}
