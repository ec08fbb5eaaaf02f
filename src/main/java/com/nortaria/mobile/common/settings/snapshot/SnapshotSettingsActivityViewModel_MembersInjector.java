/*
 * Fills the accountRepo and snapshotSettingsRepo fields of an existing
 * SnapshotSettingsActivityViewModel from two providers. injectMembers resolves each dependency
 * once per call, account repository first, then hands it to a static setter that writes the field
 * directly.
 */
package com.nortaria.mobile.common.settings.snapshot;

import com.nortaria.mobile.common.user.accounts.AccountRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapshotSettingsActivityViewModel_MembersInjector implements MembersInjector<SnapshotSettingsActivityViewModel> {
  private final Provider<AccountRepo> accountRepoProvider;

  private final Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider;

  /**
   * Stores the providers only; no dependency is resolved until injectMembers runs.
   */
  public SnapshotSettingsActivityViewModel_MembersInjector(
      Provider<AccountRepo> accountRepoProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider) {
    this.accountRepoProvider = accountRepoProvider;
    this.snapshotSettingsRepoProvider = snapshotSettingsRepoProvider;
  }

  public static MembersInjector<SnapshotSettingsActivityViewModel> create(
      Provider<AccountRepo> accountRepoProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider) {
    return new SnapshotSettingsActivityViewModel_MembersInjector(accountRepoProvider, snapshotSettingsRepoProvider);
  }

  @Override
  public void injectMembers(SnapshotSettingsActivityViewModel instance) {
    injectAccountRepo(instance, accountRepoProvider.get());
    injectSnapshotSettingsRepo(instance, snapshotSettingsRepoProvider.get());
  }

  public static void injectAccountRepo(SnapshotSettingsActivityViewModel instance,
      AccountRepo accountRepo) {
    instance.accountRepo = accountRepo;
  }

  /**
   * Like injectAccountRepo, this writes the field with no null check, so the field must stay
   * reachable from this package.
   */
  public static void injectSnapshotSettingsRepo(SnapshotSettingsActivityViewModel instance,
      SnapshotSettingsRepo snapshotSettingsRepo) {
    instance.snapshotSettingsRepo = snapshotSettingsRepo;
  }
}
