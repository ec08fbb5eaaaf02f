/*
 * Adapts DigitalIdSettingsPresenter_Factory to the DigitalIdSettingsPresenter.Factory interface,
 * so callers create presenters by passing only a NotificationManager.
 */
package com.nortaria.mobile.common.settings.digitalid;

import com.nortaria.android.notifications.NotificationManager;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DigitalIdSettingsPresenter_Factory_Impl implements DigitalIdSettingsPresenter.Factory {
  private final DigitalIdSettingsPresenter_Factory delegateFactory;

  DigitalIdSettingsPresenter_Factory_Impl(DigitalIdSettingsPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DigitalIdSettingsPresenter create(NotificationManager notificationManager) {
    return delegateFactory.get(notificationManager);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get on the returned provider hands back that
   * same adapter rather than a new one.
   */
  public static Provider<DigitalIdSettingsPresenter.Factory> create(
      DigitalIdSettingsPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new DigitalIdSettingsPresenter_Factory_Impl(delegateFactory));
  }
}
