/*
 * Exposes the application Context held by AppModule to the dependency graph by calling
 * AppModule.applicationContext() and rejecting a null result.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Delegates to the static method so that both paths share the same null check.
    return applicationContext(module);
  }

  public static AppModule_ApplicationContextFactory create(AppModule module) {
    return new AppModule_ApplicationContextFactory(module);
  }

  public static Context applicationContext(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationContext());
  }
}
