/*
 * Dagger members injector for SnapshotActivity with a single binding. injectMembers takes a
 * ConfigHelper from the provider at injection time, and the static injectConfig writes it into the
 * activity's config field, which must therefore be reachable from this package.
 */
package com.nortaria.mobile.common.snapshot.view;

import com.nortaria.mobile.common.config.ConfigHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnapshotActivity_MembersInjector implements MembersInjector<SnapshotActivity> {
  private final Provider<ConfigHelper> configProvider;

  public SnapshotActivity_MembersInjector(Provider<ConfigHelper> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<SnapshotActivity> create(Provider<ConfigHelper> configProvider) {
    return new SnapshotActivity_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(SnapshotActivity instance) {
    injectConfig(instance, configProvider.get());
  }

  public static void injectConfig(SnapshotActivity instance, ConfigHelper config) {
    instance.config = config;
  }
}
