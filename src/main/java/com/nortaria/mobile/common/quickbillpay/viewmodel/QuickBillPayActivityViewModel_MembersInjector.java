/*
 * Fills five use-case fields of an existing QuickBillPayActivityViewModel for Dagger. One provider
 * is kept per field. injectMembers draws a value from each provider in declaration order and
 * passes it to the matching static setter, which assigns the field directly, so those fields must
 * be reachable from this package.
 */
package com.nortaria.mobile.common.quickbillpay.viewmodel;

import com.nortaria.mobile.common.quickbillpay.usecase.ClearBillPayCacheUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayeesUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetPayeeSortUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetProviderSettingsBillPayUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.SetPayeeSortUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * As a MembersInjector it sets fields on a view model that has already been constructed; it never
 * creates the view model itself.
 */
public final class QuickBillPayActivityViewModel_MembersInjector implements MembersInjector<QuickBillPayActivityViewModel> {
  private final Provider<GetPayeeSortUseCase> getPayeeSortUseCaseProvider;

  private final Provider<SetPayeeSortUseCase> setPayeeSortUseCaseProvider;

  private final Provider<GetBillPayeesUseCase> getBillPayeesUseCaseProvider;

  private final Provider<GetProviderSettingsBillPayUseCase> getProviderSettingsBillPayUseCaseProvider;

  private final Provider<ClearBillPayCacheUseCase> clearBillPayCacheUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector never creates a use
   * case.
   */
  public QuickBillPayActivityViewModel_MembersInjector(
      Provider<GetPayeeSortUseCase> getPayeeSortUseCaseProvider,
      Provider<SetPayeeSortUseCase> setPayeeSortUseCaseProvider,
      Provider<GetBillPayeesUseCase> getBillPayeesUseCaseProvider,
      Provider<GetProviderSettingsBillPayUseCase> getProviderSettingsBillPayUseCaseProvider,
      Provider<ClearBillPayCacheUseCase> clearBillPayCacheUseCaseProvider) {
    this.getPayeeSortUseCaseProvider = getPayeeSortUseCaseProvider;
    this.setPayeeSortUseCaseProvider = setPayeeSortUseCaseProvider;
    this.getBillPayeesUseCaseProvider = getBillPayeesUseCaseProvider;
    this.getProviderSettingsBillPayUseCaseProvider = getProviderSettingsBillPayUseCaseProvider;
    this.clearBillPayCacheUseCaseProvider = clearBillPayCacheUseCaseProvider;
  }

  /**
   * Static equivalent of the constructor that returns the injector as the MembersInjector
   * interface type.
   */
  public static MembersInjector<QuickBillPayActivityViewModel> create(
      Provider<GetPayeeSortUseCase> getPayeeSortUseCaseProvider,
      Provider<SetPayeeSortUseCase> setPayeeSortUseCaseProvider,
      Provider<GetBillPayeesUseCase> getBillPayeesUseCaseProvider,
      Provider<GetProviderSettingsBillPayUseCase> getProviderSettingsBillPayUseCaseProvider,
      Provider<ClearBillPayCacheUseCase> clearBillPayCacheUseCaseProvider) {
    return new QuickBillPayActivityViewModel_MembersInjector(
        getPayeeSortUseCaseProvider, setPayeeSortUseCaseProvider, getBillPayeesUseCaseProvider, getProviderSettingsBillPayUseCaseProvider, clearBillPayCacheUseCaseProvider);
  }

  @Override
  public void injectMembers(QuickBillPayActivityViewModel instance) {
    // Each provider is called once per injectMembers call, so injecting the same view model twice
    // fetches fresh values and overwrites the earlier fields.
    injectGetPayeeSortUseCase(instance, getPayeeSortUseCaseProvider.get());
    injectSetPayeeSortUseCase(instance, setPayeeSortUseCaseProvider.get());
    injectGetBillPayeesUseCase(instance, getBillPayeesUseCaseProvider.get());
    injectGetProviderSettingsBillPayUseCase(instance, getProviderSettingsBillPayUseCaseProvider.get());
    // If a provider throws, the fields assigned by the earlier lines stay set and the later fields
    // keep their previous values.
    injectClearBillPayCacheUseCase(instance, clearBillPayCacheUseCaseProvider.get());
  }

  public static void injectGetPayeeSortUseCase(QuickBillPayActivityViewModel instance,
      GetPayeeSortUseCase getPayeeSortUseCase) {
    instance.getPayeeSortUseCase = getPayeeSortUseCase;
  }

  public static void injectSetPayeeSortUseCase(QuickBillPayActivityViewModel instance,
      SetPayeeSortUseCase setPayeeSortUseCase) {
    instance.setPayeeSortUseCase = setPayeeSortUseCase;
  }

  public static void injectGetBillPayeesUseCase(QuickBillPayActivityViewModel instance,
      GetBillPayeesUseCase getBillPayeesUseCase) {
    instance.getBillPayeesUseCase = getBillPayeesUseCase;
  }

  /**
   * Like the other setters, this one is public and static, so it can set this single field without
   * building the injector or touching the other four.
   */
  public static void injectGetProviderSettingsBillPayUseCase(
      QuickBillPayActivityViewModel instance,
      GetProviderSettingsBillPayUseCase getProviderSettingsBillPayUseCase) {
    instance.getProviderSettingsBillPayUseCase = getProviderSettingsBillPayUseCase;
  }

  public static void injectClearBillPayCacheUseCase(QuickBillPayActivityViewModel instance,
      ClearBillPayCacheUseCase clearBillPayCacheUseCase) {
    // Assigns the reference exactly as passed, null included.
    instance.clearBillPayCacheUseCase = clearBillPayCacheUseCase;
  }
}
