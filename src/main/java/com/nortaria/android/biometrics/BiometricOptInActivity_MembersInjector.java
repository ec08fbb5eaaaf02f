/*
 * Fills the injectable fields of a BiometricOptInActivity. Seven shared fields go through
 * BaseOrbActivity's injector, then the activity's own presenter field is set. Unlike the other
 * fields, the presenter is injected as the Provider itself, so no presenter is created during
 * injection and the activity obtains one later by calling get on it.
 */
package com.nortaria.android.biometrics;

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

public final class BiometricOptInActivity_MembersInjector implements MembersInjector<BiometricOptInActivity> {
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  private final Provider<SessionEndProvider> sessionEndProvider;

  /**
   * Yields one Set of widget descriptors, which is injected whole into the base activity.
   */
  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  /**
   * Stored and handed over without calling get. Each later get returns whatever the binding
   * supplies, and this injector caches nothing.
   */
  private final Provider<BiometricOptInPresenter> biometricOptInPresenterProvider;

  public BiometricOptInActivity_MembersInjector(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<BiometricOptInPresenter> biometricOptInPresenterProvider) {
    // All eight providers are kept as given; none is invoked until injectMembers runs.
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.biometricOptInPresenterProvider = biometricOptInPresenterProvider;
  }

  /**
   * Static shorthand for the constructor, forwarding all eight providers unchanged.
   */
  public static MembersInjector<BiometricOptInActivity> create(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<BiometricOptInPresenter> biometricOptInPresenterProvider) {
    return new BiometricOptInActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider, appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider, sessionEndProvider, supportedWidgetsProvider, biometricOptInPresenterProvider);
  }

  /**
   * Base-class fields are set first, in the same order as in the other activity injectors. Each of
   * the first seven providers is queried once here.
   */
  @Override
  public void injectMembers(BiometricOptInActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider.get());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    // Passes the provider field, not provider.get(), so any failure building the presenter
    // surfaces when the activity asks for one, not here.
    injectBiometricOptInPresenterProvider(instance, biometricOptInPresenterProvider);
  }

  /**
   * Plain field assignment, so the activity's biometricOptInPresenterProvider field must be
   * accessible within this package. It is not null-checked.
   */
  public static void injectBiometricOptInPresenterProvider(BiometricOptInActivity instance,
      Provider<BiometricOptInPresenter> biometricOptInPresenterProvider) {
    instance.biometricOptInPresenterProvider = biometricOptInPresenterProvider;
  }
}
