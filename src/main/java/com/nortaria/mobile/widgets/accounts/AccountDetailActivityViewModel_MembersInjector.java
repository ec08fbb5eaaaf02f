/*
 * Sets the injected fields of AccountDetailActivityViewModel from five providers. injectMembers
 * fills the two fields of ContentActivityViewModel through that class's injector, then the use
 * case, account repo and widget set through the static setters here. Each provider's get() is
 * called once per injectMembers call, so the providers' scoping decides whether instances are
 * shared between view models.
 */
package com.nortaria.mobile.widgets.accounts;

import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.orbfx.GetAccountMessageUseCase;
import com.nortaria.mobile.common.content.model.ContentRepository;
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.user.accounts.AccountRepo;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Fills the content fields of the base view model, then the account fields.
 */
public final class AccountDetailActivityViewModel_MembersInjector implements MembersInjector<AccountDetailActivityViewModel> {
  /**
   * Providers are only read inside injectMembers; nothing is fetched at construction.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<GetAccountMessageUseCase> getAccountMessageUseCaseProvider;

  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  public AccountDetailActivityViewModel_MembersInjector(Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<GetAccountMessageUseCase> getAccountMessageUseCaseProvider,
      Provider<AccountRepo> accountRepoProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.getAccountMessageUseCaseProvider = getAccountMessageUseCaseProvider;
    this.accountRepoProvider = accountRepoProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
  }

  /**
   * Only wraps the constructor; arguments go in the same order.
   */
  public static MembersInjector<AccountDetailActivityViewModel> create(Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<GetAccountMessageUseCase> getAccountMessageUseCaseProvider,
      Provider<AccountRepo> accountRepoProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider) {
    return new AccountDetailActivityViewModel_MembersInjector(contentRepositoryProvider, postAuthActionRepoProvider, getAccountMessageUseCaseProvider, accountRepoProvider, supportedWidgetsProvider);
  }

  @Override
  public void injectMembers(AccountDetailActivityViewModel instance) {
    // ContentRepository and PostAuthActionRepo belong to ContentActivityViewModel, so they are set
    // through its injector's static methods.
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    injectGetAccountMessageUseCase(instance, getAccountMessageUseCaseProvider.get());
    injectAccountRepo(instance, accountRepoProvider.get());
    // The whole set comes from one provider; an empty set is injected as is.
    injectSupportedWidgets(instance, supportedWidgetsProvider.get());
  }

  public static void injectGetAccountMessageUseCase(AccountDetailActivityViewModel instance, GetAccountMessageUseCase getAccountMessageUseCase) {
    // Writes the field directly; a lateinit property exposes its backing field with the property's
    // visibility, so no setter is involved.
    instance.getAccountMessageUseCase = getAccountMessageUseCase;
  }

  public static void injectAccountRepo(AccountDetailActivityViewModel instance, AccountRepo accountRepo) {
    instance.accountRepo = accountRepo;
  }

  public static void injectSupportedWidgets(AccountDetailActivityViewModel instance, Set<WidgetInfo> supportedWidgets) {
    instance.supportedWidgets = supportedWidgets;
  }
}
