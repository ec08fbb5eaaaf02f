/*
 * Returns the Set of OnSessionEndListener instances from AppModule.provideOnSessionEndListeners()
 * and takes no providers. The static provideOnSessionEndListeners method is the single place where
 * the module is called and where a null set turns into NullPointerException.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.android.navigation.listeners.OnSessionEndListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AppModule_ProvideOnSessionEndListenersFactory implements Factory<Set<OnSessionEndListener>> {
  private final AppModule module;

  public AppModule_ProvideOnSessionEndListenersFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Set<OnSessionEndListener> get() {
    return provideOnSessionEndListeners(module);
  }

  public static AppModule_ProvideOnSessionEndListenersFactory create(AppModule module) {
    return new AppModule_ProvideOnSessionEndListenersFactory(module);
  }

  public static Set<OnSessionEndListener> provideOnSessionEndListeners(AppModule instance) {
    // An empty set is accepted, and the set is passed on as the module returned it.
    return Preconditions.checkNotNullFromProvides(instance.provideOnSessionEndListeners());
  }
}
