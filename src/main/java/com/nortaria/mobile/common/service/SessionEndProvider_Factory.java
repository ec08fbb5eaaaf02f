/*
 * A Dagger factory that builds a SessionEndProvider from a set of OnSessionEndListener objects,
 * taking that set from its provider each time get runs.
 */
package com.nortaria.mobile.common.service;

import com.nortaria.android.navigation.listeners.OnSessionEndListener;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class SessionEndProvider_Factory implements Factory<SessionEndProvider> {
  private final Provider<Set<OnSessionEndListener>> onSessionEndListenersProvider;

  public SessionEndProvider_Factory(
      Provider<Set<OnSessionEndListener>> onSessionEndListenersProvider) {
    this.onSessionEndListenersProvider = onSessionEndListenersProvider;
  }

  @Override
  public SessionEndProvider get() {
    // Asks the provider again on each call and builds a new SessionEndProvider, so no instance is
    // cached here.
    return newInstance(onSessionEndListenersProvider.get());
  }

  public static SessionEndProvider_Factory create(
      Provider<Set<OnSessionEndListener>> onSessionEndListenersProvider) {
    return new SessionEndProvider_Factory(onSessionEndListenersProvider);
  }

  public static SessionEndProvider newInstance(Set<OnSessionEndListener> onSessionEndListeners) {
    return new SessionEndProvider(onSessionEndListeners);
  }
}
