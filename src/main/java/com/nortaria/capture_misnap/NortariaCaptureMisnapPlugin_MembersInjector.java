/*
 * Dagger members injector for NortariaCaptureMisnapPlugin. It keeps a provider for the set of
 * navigation routes and one for the foreground activity tracker. injectMembers pulls one value
 * from each and writes it straight into the plugin's fields, routes first. The static inject
 * methods each do one assignment, so other injectors can set these fields without building this
 * one. Writing the fields directly needs them to be non-private and visible from this package.
 */
package com.nortaria.capture_misnap;

import com.nortaria.android.navigation.two.ForegroundActivityTracker;
import com.nortaria.android.navigation.two.Route;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NortariaCaptureMisnapPlugin_MembersInjector implements MembersInjector<NortariaCaptureMisnapPlugin> {
  private final Provider<Set<Route<?>>> routesProvider;

  private final Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider;

  public NortariaCaptureMisnapPlugin_MembersInjector(Provider<Set<Route<?>>> routesProvider,
      Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider) {
    this.routesProvider = routesProvider;
    this.foregroundActivityTrackerProvider = foregroundActivityTrackerProvider;
  }

  public static MembersInjector<NortariaCaptureMisnapPlugin> create(
      Provider<Set<Route<?>>> routesProvider,
      Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider) {
    return new NortariaCaptureMisnapPlugin_MembersInjector(routesProvider, foregroundActivityTrackerProvider);
  }

  @Override
  public void injectMembers(NortariaCaptureMisnapPlugin instance) {
    // Each get() runs at injection time, so the plugin receives whatever the providers hand out
    // then; this class caches nothing.
    injectRoutes(instance, routesProvider.get());
    injectForegroundActivityTracker(instance, foregroundActivityTrackerProvider.get());
  }

  public static void injectRoutes(NortariaCaptureMisnapPlugin instance, Set<Route<?>> routes) {
    instance.routes = routes;
  }

  public static void injectForegroundActivityTracker(NortariaCaptureMisnapPlugin instance,
      ForegroundActivityTracker foregroundActivityTracker) {
    instance.foregroundActivityTracker = foregroundActivityTracker;
  }
}
