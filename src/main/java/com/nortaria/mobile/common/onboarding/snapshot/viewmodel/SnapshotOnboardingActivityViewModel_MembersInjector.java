/*
 * Dagger MembersInjector that fills the snapshotSettingsRepo field of a
 * SnapshotOnboardingActivityViewModel. injectMembers takes a value from the provider and hands it
 * to the static injectSnapshotSettingsRepo, which can also be called directly with a value already
 * in hand.
 */
package com.nortaria.mobile.common.onboarding.snapshot.viewmodel;

import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnapshotOnboardingActivityViewModel_MembersInjector implements MembersInjector<SnapshotOnboardingActivityViewModel> {
  private final Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider;

  public SnapshotOnboardingActivityViewModel_MembersInjector(
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider) {
    this.snapshotSettingsRepoProvider = snapshotSettingsRepoProvider;
  }

  public static MembersInjector<SnapshotOnboardingActivityViewModel> create(
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider) {
    return new SnapshotOnboardingActivityViewModel_MembersInjector(snapshotSettingsRepoProvider);
  }

  @Override
  public void injectMembers(SnapshotOnboardingActivityViewModel instance) {
    // The provider is queried on each call, so whether instances share one repo depends on how
    // that binding is scoped.
    injectSnapshotSettingsRepo(instance, snapshotSettingsRepoProvider.get());
  }

  public static void injectSnapshotSettingsRepo(
      SnapshotOnboardingActivityViewModel instance, SnapshotSettingsRepo snapshotSettingsRepo) {
    instance.snapshotSettingsRepo = snapshotSettingsRepo;
  }
}
