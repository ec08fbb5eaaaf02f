/*
 * Fills an AccountListFragmentViewModel with its account repo, its actionable alert repo and its
 * app settings repository, in that order, each from its own provider on every injectMembers call.
 * create and the constructor only hold the providers, and the static setters write straight to the
 * view model's fields, one at a time.
 */
package com.nortaria.mobile.widgets.accounts;

import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.mobile.common.actionablealerts.ActionableAlertRepository;
import com.nortaria.mobile.common.user.accounts.AccountRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the repositories on the view model; its init block reads them right after injection.
 */
public final class AccountListFragmentViewModel_MembersInjector implements MembersInjector<AccountListFragmentViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<ActionableAlertRepository> actionableAlertRepoProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  public AccountListFragmentViewModel_MembersInjector(Provider<AccountRepo> accountRepoProvider,
      Provider<ActionableAlertRepository> actionableAlertRepoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.actionableAlertRepoProvider = actionableAlertRepoProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
  }

  public static MembersInjector<AccountListFragmentViewModel> create(Provider<AccountRepo> accountRepoProvider,
      Provider<ActionableAlertRepository> actionableAlertRepoProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider) {
    return new AccountListFragmentViewModel_MembersInjector(accountRepoProvider, actionableAlertRepoProvider, mAppSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountListFragmentViewModel instance) {
    // If a provider throws, the fields after it in this order stay unset; code that runs after a
    // successful call sees all three.
    injectAccountRepo(instance, accountRepoProvider.get());
    injectActionableAlertRepo(instance, actionableAlertRepoProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the view model's fields must be visible to this
   * package; nothing here checks for null.
   */
  public static void injectAccountRepo(AccountListFragmentViewModel instance, AccountRepo accountRepo) {
    instance.accountRepo = accountRepo;
  }

  public static void injectActionableAlertRepo(AccountListFragmentViewModel instance, ActionableAlertRepository actionableAlertRepo) {
    instance.actionableAlertRepo = actionableAlertRepo;
  }

  public static void injectMAppSettingsRepository(AccountListFragmentViewModel instance, AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }
}
