/*
 * Supplies a GetBillPayMFAPartyListUseCase by asking ApiModule to build one from a
 * BillPayRepository. get() resolves the repository lazily through its provider, and the static
 * helper makes the module call under a null check.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayMFAPartyListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetBillPayMFAPartyListUseCaseFactory implements Factory<GetBillPayMFAPartyListUseCase> {
  private final ApiModule module;

  private final Provider<BillPayRepository> billPayRepositoryProvider;

  public ApiModule_GetBillPayMFAPartyListUseCaseFactory(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    this.module = module;
    this.billPayRepositoryProvider = billPayRepositoryProvider;
  }

  @Override
  public GetBillPayMFAPartyListUseCase get() {
    // The repository is fetched when get() runs rather than at construction, so building this
    // factory resolves nothing.
    return getBillPayMFAPartyListUseCase(module, billPayRepositoryProvider.get());
  }

  public static ApiModule_GetBillPayMFAPartyListUseCaseFactory create(ApiModule module,
      Provider<BillPayRepository> billPayRepositoryProvider) {
    return new ApiModule_GetBillPayMFAPartyListUseCaseFactory(module, billPayRepositoryProvider);
  }

  public static GetBillPayMFAPartyListUseCase getBillPayMFAPartyListUseCase(ApiModule instance,
      BillPayRepository billPayRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null here.
    return Preconditions.checkNotNullFromProvides(instance.getBillPayMFAPartyListUseCase(billPayRepository));
  }
}
