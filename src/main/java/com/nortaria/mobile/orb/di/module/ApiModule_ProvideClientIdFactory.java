/*
 * Supplies a client id String that the module's provideClientId method computes from the
 * Application. That Application is fetched from its provider on each get() call.
 */
package com.nortaria.mobile.orb.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideClientIdFactory implements Factory<String> {
  private final ApiModule module;

  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideClientIdFactory(ApiModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // The Application is looked up afresh per call, and the module method runs every time because
    // no value is stored here.
    return provideClientId(module, applicationProvider.get());
  }

  public static ApiModule_ProvideClientIdFactory create(ApiModule module,
      Provider<Application> applicationProvider) {
    return new ApiModule_ProvideClientIdFactory(module, applicationProvider);
  }

  public static String provideClientId(ApiModule instance, Application application) {
    // If the module yields null, checkNotNullFromProvides throws NullPointerException, so the
    // binding never produces null.
    return Preconditions.checkNotNullFromProvides(instance.provideClientId(application));
  }
}
