/*
 * Sets the injectable fields of a BiometricPromptActivity. Seven shared base-activity fields go
 * through BaseOrbActivity's injector, then the activity's own presenter field is set. The
 * presenter field receives the provider rather than a presenter, so building a
 * BiometricPromptPresenter, with its token and cookie dependencies, waits until the activity calls
 * get.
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

public final class BiometricPromptActivity_MembersInjector implements MembersInjector<BiometricPromptActivity> {
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  private final Provider<SessionEndProvider> sessionEndProvider;

  /**
   * Provides a whole set of widget descriptors, injected into the base activity as one object.
   */
  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  /**
   * Kept and passed on uncalled; this injector never asks it for a presenter.
   */
  private final Provider<BiometricPromptPresenter> biometricPromptPresenterProvider;

  public BiometricPromptActivity_MembersInjector(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<BiometricPromptPresenter> biometricPromptPresenterProvider) {
    // The constructor only stores the providers; nothing is resolved until injectMembers runs.
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.biometricPromptPresenterProvider = biometricPromptPresenterProvider;
  }

  /**
   * Forwards its eight providers, in constructor order, to a new injector.
   */
  public static MembersInjector<BiometricPromptActivity> create(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<BiometricPromptPresenter> biometricPromptPresenterProvider) {
    return new BiometricPromptActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider, appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider, sessionEndProvider, supportedWidgetsProvider, biometricPromptPresenterProvider);
  }

  /**
   * The seven base fields are resolved and set in the same sequence as in the sibling injectors.
   * If one provider throws, the fields set before it stay set and the rest are left untouched.
   */
  @Override
  public void injectMembers(BiometricPromptActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider.get());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    // Only the presenter field is given a provider, so a failure creating the presenter shows up
    // at the activity's later get call instead of during injection.
    injectBiometricPromptPresenterProvider(instance, biometricPromptPresenterProvider);
  }

  /**
   * Writes the field directly without a null check, so it needs package access to
   * biometricPromptPresenterProvider.
   */
  public static void injectBiometricPromptPresenterProvider(BiometricPromptActivity instance,
      Provider<BiometricPromptPresenter> biometricPromptPresenterProvider) {
    instance.biometricPromptPresenterProvider = biometricPromptPresenterProvider;
  }
}
