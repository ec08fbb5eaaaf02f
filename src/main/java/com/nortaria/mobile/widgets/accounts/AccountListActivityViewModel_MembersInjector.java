/*
 * Fills an AccountListActivityViewModel from three providers. injectMembers first sets the two
 * fields it inherits from ContentActivityViewModel, then its own settings use case. Each provider
 * is asked once per injectMembers call, and create is only a static factory over the constructor.
 */
package com.nortaria.mobile.widgets.accounts;

import com.nortaria.api.orbfx.FetchAccountSettingsUseCase;
import com.nortaria.mobile.common.content.model.ContentRepository;
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the content fields of the base view model, then the settings use case.
 */
public final class AccountListActivityViewModel_MembersInjector implements MembersInjector<AccountListActivityViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<FetchAccountSettingsUseCase> fetchAccountSettingsProvider;

  public AccountListActivityViewModel_MembersInjector(Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<FetchAccountSettingsUseCase> fetchAccountSettingsProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.fetchAccountSettingsProvider = fetchAccountSettingsProvider;
  }

  public static MembersInjector<AccountListActivityViewModel> create(Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<FetchAccountSettingsUseCase> fetchAccountSettingsProvider) {
    return new AccountListActivityViewModel_MembersInjector(contentRepositoryProvider, postAuthActionRepoProvider, fetchAccountSettingsProvider);
  }

  @Override
  public void injectMembers(AccountListActivityViewModel instance) {
    // Inherited fields are set through the base class's injector setters, and before the
    // subclass's own field.
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    injectFetchAccountSettings(instance, fetchAccountSettingsProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance. It writes the
   * property directly, which the public visibility of the Kotlin lateinit property allows.
   */
  public static void injectFetchAccountSettings(AccountListActivityViewModel instance, FetchAccountSettingsUseCase fetchAccountSettings) {
    instance.fetchAccountSettings = fetchAccountSettings;
  }
}
