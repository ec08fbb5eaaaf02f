/*
 * Builds DigitalIdSettingsPresenter objects whose configuration, digital ID repository and user
 * repository come from providers, while the fourth argument, a NotificationManager, is supplied by
 * the caller at creation time. Because get needs that runtime argument, this class does not
 * implement Dagger's Factory interface; DigitalIdSettingsPresenter_Factory_Impl wraps it behind
 * the presenter's own Factory interface.
 */
package com.nortaria.mobile.common.settings.digitalid;

import com.nortaria.android.app.configuration.Configuration;
import com.nortaria.android.notifications.NotificationManager;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.api.digitalid.DigitalIdRepository;

import javax.inject.Provider;

public final class DigitalIdSettingsPresenter_Factory {
  private final Provider<Configuration> configurationProvider;

  private final Provider<DigitalIdRepository> digitalIdRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DigitalIdSettingsPresenter_Factory(Provider<Configuration> configurationProvider,
      Provider<DigitalIdRepository> digitalIdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.configurationProvider = configurationProvider;
    this.digitalIdRepositoryProvider = digitalIdRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves the three providers on every call and passes notificationManager through unchanged as
   * the last constructor argument, so each call yields a new presenter.
   */
  public DigitalIdSettingsPresenter get(NotificationManager notificationManager) {
    return newInstance(configurationProvider.get(), digitalIdRepositoryProvider.get(), userRepositoryProvider.get(), notificationManager);
  }

  public static DigitalIdSettingsPresenter_Factory create(
      Provider<Configuration> configurationProvider,
      Provider<DigitalIdRepository> digitalIdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DigitalIdSettingsPresenter_Factory(configurationProvider, digitalIdRepositoryProvider, userRepositoryProvider);
  }

  public static DigitalIdSettingsPresenter newInstance(Configuration configuration,
      DigitalIdRepository digitalIdRepository, UserRepository userRepository,
      NotificationManager notificationManager) {
    return new DigitalIdSettingsPresenter(configuration, digitalIdRepository, userRepository, notificationManager);
  }
}
