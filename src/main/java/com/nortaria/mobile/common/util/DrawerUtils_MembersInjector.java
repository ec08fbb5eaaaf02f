/*
 * Fills the dependency fields of an already built DrawerUtils through Dagger's MembersInjector
 * contract. One Provider per dependency is captured at construction, and each injectMembers call
 * asks every Provider for a value and passes it to a static setter that assigns the matching field
 * on the instance. The static setters can also be called on their own to set a single field.
 * Nothing is cached here, so whether two injections share the same objects depends only on how
 * each Provider is scoped.
 */
package com.nortaria.mobile.common.util;

import com.nortaria.android.navigation.two.ForegroundActivityTracker;
import com.nortaria.android.navigation.two.Route;
import com.nortaria.android.usecase.navigation.GetNavigationUseCase;
import com.nortaria.android.user.data.GetUserInfoUseCase;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.orbfx.RemoteDepositSettingsRepo;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

public final class DrawerUtils_MembersInjector implements MembersInjector<DrawerUtils> {
  /**
   * Providers are kept instead of values so that each injectMembers call fetches fresh results
   * from them.
   */
  private final Provider<GetNavigationUseCase> getNavigationUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<AppSettingsRepository> mAppSettingsRepositoryProvider;

  private final Provider<RemoteDepositSettingsRepo> remoteDepositSettingsRepoProvider;

  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  private final Provider<Set<Route<?>>> routesProvider;

  private final Provider<ForegroundActivityTracker> activityTrackerProvider;

  public DrawerUtils_MembersInjector(
      Provider<GetNavigationUseCase> getNavigationUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<RemoteDepositSettingsRepo> remoteDepositSettingsRepoProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<Set<Route<?>>> routesProvider,
      Provider<ForegroundActivityTracker> activityTrackerProvider) {
    this.getNavigationUseCaseProvider = getNavigationUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.mAppSettingsRepositoryProvider = mAppSettingsRepositoryProvider;
    this.remoteDepositSettingsRepoProvider = remoteDepositSettingsRepoProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.routesProvider = routesProvider;
    this.activityTrackerProvider = activityTrackerProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the Providers in the same order.
   */
  public static MembersInjector<DrawerUtils> create(
      Provider<GetNavigationUseCase> getNavigationUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AppSettingsRepository> mAppSettingsRepositoryProvider,
      Provider<RemoteDepositSettingsRepo> remoteDepositSettingsRepoProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<Set<Route<?>>> routesProvider,
      Provider<ForegroundActivityTracker> activityTrackerProvider) {
    return new DrawerUtils_MembersInjector(getNavigationUseCaseProvider, getUserInfoUseCaseProvider, mAppSettingsRepositoryProvider, remoteDepositSettingsRepoProvider, supportedWidgetsProvider, routesProvider, activityTrackerProvider);
  }

  @Override
  public void injectMembers(DrawerUtils instance) {
    injectGetNavigationUseCase(instance, getNavigationUseCaseProvider.get());
    injectGetUserInfoUseCase(instance, getUserInfoUseCaseProvider.get());
    injectMAppSettingsRepository(instance, mAppSettingsRepositoryProvider.get());
    injectRemoteDepositSettingsRepo(instance, remoteDepositSettingsRepoProvider.get());
    injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    injectRoutes(instance, routesProvider.get());
    injectActivityTracker(instance, activityTrackerProvider.get());
  }

  public static void injectGetNavigationUseCase(DrawerUtils instance,
      GetNavigationUseCase getNavigationUseCase) {
    instance.getNavigationUseCase = getNavigationUseCase;
  }

  public static void injectGetUserInfoUseCase(DrawerUtils instance,
      GetUserInfoUseCase getUserInfoUseCase) {
    instance.getUserInfoUseCase = getUserInfoUseCase;
  }

  public static void injectMAppSettingsRepository(DrawerUtils instance,
      AppSettingsRepository mAppSettingsRepository) {
    instance.mAppSettingsRepository = mAppSettingsRepository;
  }

  public static void injectRemoteDepositSettingsRepo(DrawerUtils instance,
      RemoteDepositSettingsRepo remoteDepositSettingsRepo) {
    instance.remoteDepositSettingsRepo = remoteDepositSettingsRepo;
  }

  /**
   * The set is stored exactly as the Provider returned it, with no filtering or wrapping.
   */
  public static void injectSupportedWidgets(DrawerUtils instance,
      Set<WidgetInfo> supportedWidgets) {
    instance.supportedWidgets = supportedWidgets;
  }

  /**
   * Same as the other setters: a plain field assignment with no null check, so a null Provider
   * result ends up in the field.
   */
  public static void injectRoutes(DrawerUtils instance, Set<Route<?>> routes) {
    instance.routes = routes;
  }

  public static void injectActivityTracker(DrawerUtils instance,
      ForegroundActivityTracker activityTracker) {
    instance.activityTracker = activityTracker;
  }
}
