/*
 * Fills the three injected fields of an already built TransactionDetailFragmentViewModel.
 * injectMembers pulls one value from each stored provider and writes it through the matching
 * static injector, in the same order as the factory. The factory also calls those static methods
 * directly, right after construction. The fields are assigned directly, so they must be visible
 * within this package, and nothing here checks for null.
 */
package com.nortaria.mobile.widgets.accounts.transaction.details;

import com.nortaria.api.cufx.data.v3.Artifact.GetCheckImagesUseCase;
import com.nortaria.api.orbfx.TransactionMemoEnabledUseCase;
import com.nortaria.api.services.OrbfxApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailFragmentViewModel_MembersInjector implements MembersInjector<TransactionDetailFragmentViewModel> {
  private final Provider<GetCheckImagesUseCase> getCheckImagesUseCaseProvider;

  private final Provider<TransactionMemoEnabledUseCase> transactionMemoEnabledUseCaseProvider;

  private final Provider<OrbfxApiService> orbfxApiServiceProvider;

  public TransactionDetailFragmentViewModel_MembersInjector(
      Provider<GetCheckImagesUseCase> getCheckImagesUseCaseProvider,
      Provider<TransactionMemoEnabledUseCase> transactionMemoEnabledUseCaseProvider,
      Provider<OrbfxApiService> orbfxApiServiceProvider) {
    this.getCheckImagesUseCaseProvider = getCheckImagesUseCaseProvider;
    this.transactionMemoEnabledUseCaseProvider = transactionMemoEnabledUseCaseProvider;
    this.orbfxApiServiceProvider = orbfxApiServiceProvider;
  }

  public static MembersInjector<TransactionDetailFragmentViewModel> create(
      Provider<GetCheckImagesUseCase> getCheckImagesUseCaseProvider,
      Provider<TransactionMemoEnabledUseCase> transactionMemoEnabledUseCaseProvider,
      Provider<OrbfxApiService> orbfxApiServiceProvider) {
    return new TransactionDetailFragmentViewModel_MembersInjector(getCheckImagesUseCaseProvider, transactionMemoEnabledUseCaseProvider, orbfxApiServiceProvider);
  }

  /**
   * Calls each provider once per invocation. Calling this again on the same instance replaces all
   * three fields with newly provided values.
   */
  @Override
  public void injectMembers(TransactionDetailFragmentViewModel instance) {
    injectGetCheckImagesUseCase(instance, getCheckImagesUseCaseProvider.get());
    injectTransactionMemoEnabledUseCase(instance, transactionMemoEnabledUseCaseProvider.get());
    injectOrbfxApiService(instance, orbfxApiServiceProvider.get());
  }

  /**
   * This is a plain field write and the view model gets no notice of it, so any setup that depends
   * on this use case must run after injection.
   */
  public static void injectGetCheckImagesUseCase(TransactionDetailFragmentViewModel instance,
      GetCheckImagesUseCase getCheckImagesUseCase) {
    instance.getCheckImagesUseCase = getCheckImagesUseCase;
  }

  public static void injectTransactionMemoEnabledUseCase(
      TransactionDetailFragmentViewModel instance,
      TransactionMemoEnabledUseCase transactionMemoEnabledUseCase) {
    instance.transactionMemoEnabledUseCase = transactionMemoEnabledUseCase;
  }

  /**
   * Like the other two injectors, this overwrites any earlier value without a check.
   */
  public static void injectOrbfxApiService(TransactionDetailFragmentViewModel instance,
      OrbfxApiService orbfxApiService) {
    instance.orbfxApiService = orbfxApiService;
  }
}
