/*
 * Fills three fields of a DepositCheckFragment from Dagger providers: the settings repository, the
 * foreground activity tracker and the set of routes. injectMembers calls each provider's get once
 * per fragment, in that order, and hands the value to the matching static method, which assigns
 * the field directly. Those static methods can also be called alone to set a single field.
 */
package com.nortaria.mobile.widgets.remotedeposit;

import com.nortaria.android.navigation.two.ForegroundActivityTracker;
import com.nortaria.android.navigation.two.Route;
import com.nortaria.api.orbfx.RemoteDepositSettingsRepo;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DepositCheckFragment_MembersInjector implements MembersInjector<DepositCheckFragment> {
  private final Provider<RemoteDepositSettingsRepo> remoteDepositSettingsRepoProvider;

  private final Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider;

  private final Provider<Set<Route<?>>> routesProvider;

  public DepositCheckFragment_MembersInjector(
      Provider<RemoteDepositSettingsRepo> remoteDepositSettingsRepoProvider,
      Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider,
      Provider<Set<Route<?>>> routesProvider) {
    this.remoteDepositSettingsRepoProvider = remoteDepositSettingsRepoProvider;
    this.foregroundActivityTrackerProvider = foregroundActivityTrackerProvider;
    this.routesProvider = routesProvider;
  }

  public static MembersInjector<DepositCheckFragment> create(
      Provider<RemoteDepositSettingsRepo> remoteDepositSettingsRepoProvider,
      Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider,
      Provider<Set<Route<?>>> routesProvider) {
    // Static factory that only forwards its three providers to the constructor.
    return new DepositCheckFragment_MembersInjector(remoteDepositSettingsRepoProvider, foregroundActivityTrackerProvider, routesProvider);
  }

  @Override
  public void injectMembers(DepositCheckFragment instance) {
    // Values are fetched at injection time, not when the injector is built. Whether fragments
    // share an instance therefore depends on each provider's scope.
    injectRemoteDepositSettingsRepo(instance, remoteDepositSettingsRepoProvider.get());
    injectForegroundActivityTracker(instance, foregroundActivityTrackerProvider.get());
    injectRoutes(instance, routesProvider.get());
  }

  public static void injectRemoteDepositSettingsRepo(DepositCheckFragment instance,
      RemoteDepositSettingsRepo remoteDepositSettingsRepo) {
    // Writes the field directly, so the field must not be private. It is set only after the
    // fragment object already exists.
    instance.remoteDepositSettingsRepo = remoteDepositSettingsRepo;
  }

  public static void injectForegroundActivityTracker(DepositCheckFragment instance,
      ForegroundActivityTracker foregroundActivityTracker) {
    instance.foregroundActivityTracker = foregroundActivityTracker;
  }

  public static void injectRoutes(DepositCheckFragment instance, Set<Route<?>> routes) {
    instance.routes = routes;
  }
}
