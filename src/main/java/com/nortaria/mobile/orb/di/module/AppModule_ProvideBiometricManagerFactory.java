/*
 * Produces an androidx BiometricManager by taking a Context from its provider and passing it to
 * AppModule.provideBiometricManager. create() only stores the module and the provider, and the
 * Context is resolved on each get(). The static provideBiometricManager method makes the module
 * call and checks the result for null.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import androidx.biometric.BiometricManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBiometricManagerFactory implements Factory<BiometricManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideBiometricManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BiometricManager get() {
    return provideBiometricManager(module, contextProvider.get());
  }

  public static AppModule_ProvideBiometricManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideBiometricManagerFactory(module, contextProvider);
  }

  public static BiometricManager provideBiometricManager(AppModule instance, Context context) {
    // A null manager from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricManager(context));
  }
}
