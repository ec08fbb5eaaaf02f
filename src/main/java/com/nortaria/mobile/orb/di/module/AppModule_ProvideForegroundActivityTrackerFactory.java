/*
 * Provides a ForegroundActivityTracker by passing the Application from its provider to
 * AppModule.provideForegroundActivityTracker. create() stores the module and the provider without
 * resolving anything. get() pulls the Application at call time and routes through the static
 * method, which makes the module call and throws NullPointerException on a null tracker.
 */
package com.nortaria.mobile.orb.di.module;

import android.app.Application;

import com.nortaria.android.navigation.two.ForegroundActivityTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideForegroundActivityTrackerFactory implements Factory<ForegroundActivityTracker> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideForegroundActivityTrackerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForegroundActivityTracker get() {
    // The Application is fetched before the module method runs, so a failing provider stops the
    // tracker from being built.
    return provideForegroundActivityTracker(module, applicationProvider.get());
  }

  public static AppModule_ProvideForegroundActivityTrackerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideForegroundActivityTrackerFactory(module, applicationProvider);
  }

  public static ForegroundActivityTracker provideForegroundActivityTracker(AppModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideForegroundActivityTracker(application));
  }
}
