/*
 * Gives a StarterActivityViewModel its AppSettingsRepository through Dagger member injection: the
 * provider held since construction is asked for a repository each time injectMembers runs, and the
 * static setter writes it into the view model's field.
 */
package com.nortaria.mobile.orb.activity;

import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarterActivityViewModel_MembersInjector implements MembersInjector<StarterActivityViewModel> {
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  public StarterActivityViewModel_MembersInjector(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  public static MembersInjector<StarterActivityViewModel> create(
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new StarterActivityViewModel_MembersInjector(appSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(StarterActivityViewModel instance) {
    // Calls get() on every injection, so whether instances are shared depends on the provider's
    // scope.
    injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
  }

  public static void injectAppSettingsRepository(StarterActivityViewModel instance,
      AppSettingsRepository appSettingsRepository) {
    // Direct field write, so the field must stay visible to this package.
    instance.appSettingsRepository = appSettingsRepository;
  }
}
