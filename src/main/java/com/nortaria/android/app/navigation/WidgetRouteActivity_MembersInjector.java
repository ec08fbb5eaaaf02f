/*
 * Fills the injectable fields of a WidgetRouteActivity from nine providers. injectMembers first
 * sets the seven fields declared for BaseOrbActivity through that class's injector. It then sets
 * this activity's two own fields through the static helpers here, which other code can also call
 * to set a single field. Each provider is asked for a value once per injectMembers call, and the
 * resulting objects, not the providers, are stored.
 */
package com.nortaria.android.app.navigation;

import com.nortaria.android.navigation.two.ForegroundActivityTracker;
import com.nortaria.android.navigation.two.Route;
import com.nortaria.android.usecase.navigation.ClearNavigationUseCase;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.mobile.common.activity.BaseOrbActivity_MembersInjector;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.service.SessionEndProvider;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class WidgetRouteActivity_MembersInjector implements MembersInjector<WidgetRouteActivity> {
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  private final Provider<SessionEndProvider> sessionEndProvider;

  /**
   * Yields one whole Set, which is injected as a single object rather than element by element;
   * routesProvider below works the same way.
   */
  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  private final Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider;

  private final Provider<Set<Route<?>>> routesProvider;

  public WidgetRouteActivity_MembersInjector(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider,
      Provider<Set<Route<?>>> routesProvider) {
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.foregroundActivityTrackerProvider = foregroundActivityTrackerProvider;
    this.routesProvider = routesProvider;
  }

  /**
   * Takes the same nine providers in the same order as the constructor and simply forwards them.
   */
  public static MembersInjector<WidgetRouteActivity> create(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<ForegroundActivityTracker> foregroundActivityTrackerProvider,
      Provider<Set<Route<?>>> routesProvider) {
    return new WidgetRouteActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider, appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider, sessionEndProvider, supportedWidgetsProvider, foregroundActivityTrackerProvider, routesProvider);
  }

  /**
   * Base-class fields are set before this activity's own fields. Every get happens at injection
   * time, so a provider that throws stops injection midway, with the earlier fields already set.
   */
  @Override
  public void injectMembers(WidgetRouteActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider.get());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    // Unlike the base-class fields, these two are set through this class's own helpers, which are
    // public and static so other code can reuse them.
    injectForegroundActivityTracker(instance, foregroundActivityTrackerProvider.get());
    injectRoutes(instance, routesProvider.get());
  }

  /**
   * Assigns the field directly, so foregroundActivityTracker must be visible to this package
   * rather than private. No null check is made.
   */
  public static void injectForegroundActivityTracker(WidgetRouteActivity instance,
      ForegroundActivityTracker foregroundActivityTracker) {
    instance.foregroundActivityTracker = foregroundActivityTracker;
  }

  /**
   * Stores the supplied set object itself as the activity's routes. Whatever set the provider
   * returned, including an empty one, is kept as is.
   */
  public static void injectRoutes(WidgetRouteActivity instance, Set<Route<?>> routes) {
    instance.routes = routes;
  }
}
