/*
 * Creates TransactionDetailFragmentViewModel objects. get() builds one from the Application, then
 * assigns three fields in a fixed order through the static methods of
 * TransactionDetailFragmentViewModel_MembersInjector: the check-image use case, the memo-enabled
 * use case and the Orbfx API service. None of these fields is set while the constructor runs, so
 * the view model must not touch them before injection finishes. create and the constructor only
 * store the four providers, and nothing is resolved until get().
 */
package com.nortaria.mobile.widgets.accounts.transaction.details;

import android.app.Application;

import com.nortaria.api.cufx.data.v3.Artifact.GetCheckImagesUseCase;
import com.nortaria.api.orbfx.TransactionMemoEnabledUseCase;
import com.nortaria.api.services.OrbfxApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDetailFragmentViewModel_Factory implements Factory<TransactionDetailFragmentViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<GetCheckImagesUseCase> getCheckImagesUseCaseProvider;

  private final Provider<TransactionMemoEnabledUseCase> transactionMemoEnabledUseCaseProvider;

  private final Provider<OrbfxApiService> orbfxApiServiceProvider;

  public TransactionDetailFragmentViewModel_Factory(Provider<Application> appProvider,
      Provider<GetCheckImagesUseCase> getCheckImagesUseCaseProvider,
      Provider<TransactionMemoEnabledUseCase> transactionMemoEnabledUseCaseProvider,
      Provider<OrbfxApiService> orbfxApiServiceProvider) {
    this.appProvider = appProvider;
    this.getCheckImagesUseCaseProvider = getCheckImagesUseCaseProvider;
    this.transactionMemoEnabledUseCaseProvider = transactionMemoEnabledUseCaseProvider;
    this.orbfxApiServiceProvider = orbfxApiServiceProvider;
  }

  @Override
  public TransactionDetailFragmentViewModel get() {
    // Every provider is queried on each get(), so a new view model receives whatever instance that
    // provider's scope hands out, shared or fresh.
    TransactionDetailFragmentViewModel instance = newInstance(appProvider.get());
    TransactionDetailFragmentViewModel_MembersInjector.injectGetCheckImagesUseCase(instance, getCheckImagesUseCaseProvider.get());
    TransactionDetailFragmentViewModel_MembersInjector.injectTransactionMemoEnabledUseCase(instance, transactionMemoEnabledUseCaseProvider.get());
    TransactionDetailFragmentViewModel_MembersInjector.injectOrbfxApiService(instance, orbfxApiServiceProvider.get());
    return instance;
  }

  public static TransactionDetailFragmentViewModel_Factory create(Provider<Application> appProvider,
      Provider<GetCheckImagesUseCase> getCheckImagesUseCaseProvider,
      Provider<TransactionMemoEnabledUseCase> transactionMemoEnabledUseCaseProvider,
      Provider<OrbfxApiService> orbfxApiServiceProvider) {
    return new TransactionDetailFragmentViewModel_Factory(appProvider, getCheckImagesUseCaseProvider, transactionMemoEnabledUseCaseProvider, orbfxApiServiceProvider);
  }

  /**
   * Takes only the Application, so callers that skip get() must inject the three fields
   * themselves.
   */
  public static TransactionDetailFragmentViewModel newInstance(Application app) {
    return new TransactionDetailFragmentViewModel(app);
  }
}
