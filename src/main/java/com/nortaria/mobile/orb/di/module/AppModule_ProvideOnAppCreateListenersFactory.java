/*
 * Returns the Set of OnAppCreateListener instances that AppModule.provideOnAppCreateListeners()
 * builds, with no other dependencies. get() and the static method share one path, which rejects a
 * null set with NullPointerException.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.android.navigation.listeners.OnAppCreateListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AppModule_ProvideOnAppCreateListenersFactory implements Factory<Set<OnAppCreateListener>> {
  private final AppModule module;

  public AppModule_ProvideOnAppCreateListenersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<OnAppCreateListener> get() {
    return provideOnAppCreateListeners(module);
  }

  public static AppModule_ProvideOnAppCreateListenersFactory create(AppModule module) {
    return new AppModule_ProvideOnAppCreateListenersFactory(module);
  }

  public static Set<OnAppCreateListener> provideOnAppCreateListeners(AppModule instance) {
    // An empty set passes the check, and only null is rejected.
    return Preconditions.checkNotNullFromProvides(instance.provideOnAppCreateListeners());
  }
}
