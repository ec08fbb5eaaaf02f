/*
 * Holds one Dagger provider for each injected field of BaseOrbActivity. injectMembers asks every
 * provider for a value at the moment of injection and hands it to the matching static setter,
 * which assigns the field directly. For that reason those fields are package-private and the
 * injector lives in the same package.
 */
package com.nortaria.mobile.common.activity;

import com.nortaria.android.usecase.navigation.ClearNavigationUseCase;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.service.SessionEndProvider;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger injector for the fields BaseOrbActivity declares. Subclass injectors call the static
 * setters below first, then set their own fields.
 */
public final class BaseOrbActivity_MembersInjector implements MembersInjector<BaseOrbActivity> {
  /**
   * Providers are only stored here and none is called until injectMembers, so each binding is
   * resolved at every injection according to its own scope.
   */
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  private final Provider<SessionEndProvider> sessionEndProvider;

  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  public BaseOrbActivity_MembersInjector(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider) {
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
  }

  /**
   * Static factory, equal to calling the constructor with the same providers in the same order.
   */
  public static MembersInjector<BaseOrbActivity> create(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider) {
    return new BaseOrbActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider, appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider, sessionEndProvider, supportedWidgetsProvider);
  }

  @Override
  public void injectMembers(BaseOrbActivity instance) {
    // Fields are set one by one in declaration order; if a provider throws, the fields before it
    // stay set and the ones after it stay null.
    injectMConfig(instance, mConfigProvider.get());
    injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    injectSessionEndProvider(instance, sessionEndProvider.get());
    injectSupportedWidgets(instance, supportedWidgetsProvider.get());
  }

  /**
   * Each static setter writes one field and nothing else, so a subclass injector can reuse it for
   * the inherited field without building this injector; the value is not checked for null here.
   */
  public static void injectMConfig(BaseOrbActivity instance, ConfigHelper mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectClearNavigationUseCase(BaseOrbActivity instance,
      ClearNavigationUseCase clearNavigationUseCase) {
    instance.clearNavigationUseCase = clearNavigationUseCase;
  }

  public static void injectAppSettingsRepository(BaseOrbActivity instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }

  public static void injectPostAuthActionRepo(BaseOrbActivity instance,
      PostAuthActionRepo postAuthActionRepo) {
    instance.postAuthActionRepo = postAuthActionRepo;
  }

  public static void injectSecureMessageRepo(BaseOrbActivity instance,
      SecureMessageRepository secureMessageRepo) {
    // This repository is the one showSystemAlert and reloadApp use.
    instance.secureMessageRepo = secureMessageRepo;
  }

  public static void injectSessionEndProvider(BaseOrbActivity instance,
      SessionEndProvider sessionEndProvider) {
    instance.sessionEndProvider = sessionEndProvider;
  }

  public static void injectSupportedWidgets(BaseOrbActivity instance,
      Set<WidgetInfo> supportedWidgets) {
    // The set is stored as given; this setter makes no copy.
    instance.supportedWidgets = supportedWidgets;
  }
}
