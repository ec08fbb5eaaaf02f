/*
 * Supplies SnapshotSettingsRepo objects through one shared factory instance, created lazily by the
 * nested holder, while each get or newInstance call builds a new repo that takes no arguments.
 */
package com.nortaria.mobile.common.settings.snapshot;

import dagger.internal.Factory;

public final class SnapshotSettingsRepo_Factory implements Factory<SnapshotSettingsRepo> {
  @Override
  public SnapshotSettingsRepo get() {
    return newInstance();
  }

  public static SnapshotSettingsRepo_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnapshotSettingsRepo newInstance() {
    return new SnapshotSettingsRepo();
  }

  private static final class InstanceHolder {
    private static final SnapshotSettingsRepo_Factory INSTANCE = new SnapshotSettingsRepo_Factory();
  }
}
