/*
 * Supplies DeviceRepository instances for dependency injection. get pulls a Context and a
 * BiometricManager from its two providers and passes them to newInstance, the one place here that
 * calls the constructor. create is a static shorthand for this class's own constructor.
 */
package com.nortaria.android.app;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  public DeviceRepository_Factory(Provider<Context> contextProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    this.contextProvider = contextProvider;
    this.biometricManagerProvider = biometricManagerProvider;
  }

  @Override
  public DeviceRepository get() {
    // Both providers are queried on every call, so each get builds a new repository rather than
    // reusing one.
    return newInstance(contextProvider.get(), biometricManagerProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<Context> contextProvider,
      Provider<BiometricManager> biometricManagerProvider) {
    return new DeviceRepository_Factory(contextProvider, biometricManagerProvider);
  }

  public static DeviceRepository newInstance(Context context, BiometricManager biometricManager) {
    return new DeviceRepository(context, biometricManager);
  }
}
