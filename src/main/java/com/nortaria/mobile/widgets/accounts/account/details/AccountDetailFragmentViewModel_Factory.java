/*
 * Builds AccountDetailFragmentViewModel objects for Dagger. get() constructs the view model from
 * the Application its provider supplies, then sets accountSettingsRepo through
 * AccountDetailFragmentViewModel_MembersInjector. The repository is assigned only after the
 * constructor returns, so the constructor cannot use it. Each get() queries both providers again,
 * so their scopes decide whether instances are shared.
 */
package com.nortaria.mobile.widgets.accounts.account.details;

import android.app.Application;

import com.nortaria.api.orbfx.AccountSettingsRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailFragmentViewModel_Factory implements Factory<AccountDetailFragmentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  public AccountDetailFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.accountSettingsRepoProvider = accountSettingsRepoProvider;
  }

  @Override
  public AccountDetailFragmentViewModel get() {
    AccountDetailFragmentViewModel instance = newInstance(applicationProvider.get());
    AccountDetailFragmentViewModel_MembersInjector.injectAccountSettingsRepo(instance, accountSettingsRepoProvider.get());
    return instance;
  }

  public static AccountDetailFragmentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    return new AccountDetailFragmentViewModel_Factory(applicationProvider, accountSettingsRepoProvider);
  }

  /**
   * Only constructs the object; a caller that bypasses get() must inject accountSettingsRepo
   * itself.
   */
  public static AccountDetailFragmentViewModel newInstance(Application app) {
    return new AccountDetailFragmentViewModel(app);
  }
}
