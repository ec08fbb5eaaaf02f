/*
 * Adapts the onboarding delegate factory to the presenter's nested Factory interface, so callers
 * only supply a NotificationManager. The static create wraps one adapter in a Provider for the
 * dependency graph.
 */
package com.nortaria.android.digitalid.onboarding;

import com.nortaria.android.notifications.NotificationManager;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Enables Dagger's assisted injection in our presenter
public final class DigitalIdOnboardingPresenter_Factory_Impl implements DigitalIdOnboardingPresenter.Factory {
  private final DigitalIdOnboardingPresenter_Factory delegateFactory;

  DigitalIdOnboardingPresenter_Factory_Impl(DigitalIdOnboardingPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DigitalIdOnboardingPresenter create(NotificationManager notificationManager) {
    return delegateFactory.get(notificationManager);
  }

  /**
   * InstanceFactory hands back this same adapter object from every get, so all injection sites
   * share one factory.
   */
  public static Provider<DigitalIdOnboardingPresenter.Factory> create(
      DigitalIdOnboardingPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new DigitalIdOnboardingPresenter_Factory_Impl(delegateFactory));
  }
}
