/*
 * Fills the dependency fields of an InterimAuthenticationActivity for Dagger. Thirteen providers
 * are stored at construction, and injectMembers takes one value from each and writes it onto the
 * activity. The seven fields handled through BaseOrbActivity_MembersInjector are set first, then
 * six more, namely okHttpClient, biometricManager, userRepository, pinRepo, accessTokenIron and
 * oauthStore, through static setters that each assign one field. Apart from the providers the
 * injector keeps no state, so one instance can serve any number of activities.
 */
package com.nortaria.mobile.widgets.authentication;

import androidx.biometric.BiometricManager;

import com.nortaria.android.usecase.navigation.ClearNavigationUseCase;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.mobile.common.activity.BaseOrbActivity_MembersInjector;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.common.service.SessionEndProvider;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import iron.Iron;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class InterimAuthenticationActivity_MembersInjector implements MembersInjector<InterimAuthenticationActivity> {
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  /**
   * The only field without a Provider suffix of its own: it is the javax Provider of a
   * SessionEndProvider, so sessionEndProvider.get() yields the SessionEndProvider object itself.
   */
  private final Provider<SessionEndProvider> sessionEndProvider;

  /**
   * This injector passes on whatever Set of WidgetInfo get() returns, empty or not, without
   * checking it.
   */
  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PinRepo> pinRepoProvider;

  private final Provider<Iron<AccessToken>> accessTokenIronProvider;

  private final Provider<OauthStore> oauthStoreProvider;

  /**
   * Every parameter here has a different type, so a provider put in the wrong slot fails to
   * compile; the stored order matches the order injectMembers reads them in.
   */
  public InterimAuthenticationActivity_MembersInjector(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinRepo> pinRepoProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<OauthStore> oauthStoreProvider) {
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pinRepoProvider = pinRepoProvider;
    this.accessTokenIronProvider = accessTokenIronProvider;
    this.oauthStoreProvider = oauthStoreProvider;
  }

  /**
   * Used in place of the constructor; it passes all thirteen providers through unchanged, so a
   * null provider only fails once injectMembers calls get() on it.
   */
  public static MembersInjector<InterimAuthenticationActivity> create(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinRepo> pinRepoProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<OauthStore> oauthStoreProvider) {
    return new InterimAuthenticationActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider, appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider, sessionEndProvider, supportedWidgetsProvider, okHttpClientProvider, biometricManagerProvider, userRepositoryProvider, pinRepoProvider, accessTokenIronProvider, oauthStoreProvider);
  }

  /**
   * Each provider is asked once per call, in a fixed order with no rollback, so one that throws
   * leaves the activity with only the earlier fields set, the BaseOrbActivity ones first.
   */
  @Override
  public void injectMembers(InterimAuthenticationActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider.get());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    // From here on the unqualified calls go to this class's own setters below, not to
    // BaseOrbActivity_MembersInjector.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectBiometricManager(instance, biometricManagerProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPinRepo(instance, pinRepoProvider.get());
    // The activity receives an Iron<AccessToken>, the same type the fragment injector stores as
    // tokenIron; only the field name differs.
    injectAccessTokenIron(instance, accessTokenIronProvider.get());
    injectOauthStore(instance, oauthStoreProvider.get());
  }

  /**
   * Each setter assigns its argument directly to the activity's field with no null check, so a
   * null is stored as is, and the field must stay visible to this package.
   */
  public static void injectOkHttpClient(InterimAuthenticationActivity instance,
      OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectBiometricManager(InterimAuthenticationActivity instance,
      BiometricManager biometricManager) {
    instance.biometricManager = biometricManager;
  }

  public static void injectUserRepository(InterimAuthenticationActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Unlike the fragment injector, this class has one PinRepo provider, so the activity's pinRepo
   * is filled once per call.
   */
  public static void injectPinRepo(InterimAuthenticationActivity instance, PinRepo pinRepo) {
    instance.pinRepo = pinRepo;
  }

  public static void injectAccessTokenIron(InterimAuthenticationActivity instance,
      Iron<AccessToken> accessTokenIron) {
    instance.accessTokenIron = accessTokenIron;
  }

  public static void injectOauthStore(InterimAuthenticationActivity instance,
      OauthStore oauthStore) {
    instance.oauthStore = oauthStore;
  }
}
