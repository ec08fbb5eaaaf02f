/*
 * Sets the pinRepo field of an already constructed PinSettingsActivityViewModel from a PinRepo
 * provider, resolving one value per injectMembers call.
 */
package com.nortaria.mobile.common.settings.pin;

import com.nortaria.mobile.common.pin.model.PinRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinSettingsActivityViewModel_MembersInjector implements MembersInjector<PinSettingsActivityViewModel> {
  private final Provider<PinRepo> pinRepoProvider;

  public PinSettingsActivityViewModel_MembersInjector(Provider<PinRepo> pinRepoProvider) {
    this.pinRepoProvider = pinRepoProvider;
  }

  public static MembersInjector<PinSettingsActivityViewModel> create(
      Provider<PinRepo> pinRepoProvider) {
    return new PinSettingsActivityViewModel_MembersInjector(pinRepoProvider);
  }

  @Override
  public void injectMembers(PinSettingsActivityViewModel instance) {
    injectPinRepo(instance, pinRepoProvider.get());
  }

  /**
   * Assigns the field directly, so pinRepo must stay visible to this package, and a null PinRepo
   * is stored without any check.
   */
  public static void injectPinRepo(PinSettingsActivityViewModel instance, PinRepo pinRepo) {
    instance.pinRepo = pinRepo;
  }
}
