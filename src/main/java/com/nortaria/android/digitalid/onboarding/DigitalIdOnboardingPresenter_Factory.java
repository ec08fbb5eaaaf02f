/*
 * Builds DigitalIdOnboardingPresenter objects for assisted injection, where two constructor
 * arguments come from the graph and one comes from the caller. The factory holds providers for the
 * digital ID and user repositories, and get combines their values with the NotificationManager
 * supplied at call time. get then hands all three to newInstance, which calls the presenter
 * constructor. The argument order in newInstance must match that constructor.
 */
package com.nortaria.android.digitalid.onboarding;

import com.nortaria.android.notifications.NotificationManager;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.api.digitalid.DigitalIdRepository;

import javax.inject.Provider;

public final class DigitalIdOnboardingPresenter_Factory {
  private final Provider<DigitalIdRepository> digitalIdRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DigitalIdOnboardingPresenter_Factory(
      Provider<DigitalIdRepository> digitalIdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.digitalIdRepositoryProvider = digitalIdRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Both providers are asked again on each call, so whether two presenters share a repository
   * depends on how those providers are scoped.
   */
  public DigitalIdOnboardingPresenter get(NotificationManager notificationManager) {
    return newInstance(digitalIdRepositoryProvider.get(), userRepositoryProvider.get(), notificationManager);
  }

  public static DigitalIdOnboardingPresenter_Factory create(
      Provider<DigitalIdRepository> digitalIdRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new DigitalIdOnboardingPresenter_Factory(digitalIdRepositoryProvider, userRepositoryProvider);
  }

  public static DigitalIdOnboardingPresenter newInstance(DigitalIdRepository digitalIdRepository,
      UserRepository userRepository, NotificationManager notificationManager) {
    return new DigitalIdOnboardingPresenter(digitalIdRepository, userRepository, notificationManager);
  }
}
