/*
 * Supplies the client secret String that the module's provideClientSecret method computes from the
 * Application. It runs the same lookup on each get() call.
 */
package com.nortaria.mobile.orb.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideClientSecretFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideClientSecretFactory(ApiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // The Application is resolved first and then passed on. This class keeps no copy of the
    // returned string between calls.
    return provideClientSecret(module, applicationProvider.get());
  }

  public static ApiModule_ProvideClientSecretFactory create(ApiModule module,
      Provider<Application> applicationProvider) {
    return new ApiModule_ProvideClientSecretFactory(module, applicationProvider);
  }

  public static String provideClientSecret(ApiModule instance, Application application) {
    // Rejects a null return with NullPointerException, so consumers of this String binding always
    // get a value.
    return Preconditions.checkNotNullFromProvides(instance.provideClientSecret(application));
  }
}
