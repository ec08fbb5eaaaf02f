/*
 * Assigns the accountSettingsRepo field of an already built AccountDetailFragmentViewModel.
 * injectMembers uses the stored provider, and the matching factory calls the static
 * injectAccountSettingsRepo right after construction. The field is written directly, so it must be
 * visible within this package.
 */
package com.nortaria.mobile.widgets.accounts.account.details;

import com.nortaria.api.orbfx.AccountSettingsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountDetailFragmentViewModel_MembersInjector implements MembersInjector<AccountDetailFragmentViewModel> {
  private final Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  public AccountDetailFragmentViewModel_MembersInjector(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    this.accountSettingsRepoProvider = accountSettingsRepoProvider;
  }

  public static MembersInjector<AccountDetailFragmentViewModel> create(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    return new AccountDetailFragmentViewModel_MembersInjector(accountSettingsRepoProvider);
  }

  @Override
  public void injectMembers(AccountDetailFragmentViewModel instance) {
    injectAccountSettingsRepo(instance, accountSettingsRepoProvider.get());
  }

  /**
   * Writes the argument as given with no check, so a null repository leaves the field null.
   */
  public static void injectAccountSettingsRepo(AccountDetailFragmentViewModel instance,
      AccountSettingsRepo accountSettingsRepo) {
    instance.accountSettingsRepo = accountSettingsRepo;
  }
}
