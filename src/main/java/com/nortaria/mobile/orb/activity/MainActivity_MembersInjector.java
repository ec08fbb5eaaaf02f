/*
 * Fills the injectable fields of an already constructed MainActivity from 26 Dagger providers. The
 * constructor or create stores the providers, and injectMembers later calls get() on each one and
 * assigns the result. The first seven values go through BaseOrbActivity_MembersInjector's setters.
 * The remaining nineteen go through this class's static setters, which write MainActivity's fields
 * directly. Several dependency types have two providers: one feeds the
 * BaseOrbActivity_MembersInjector setter and the other, suffixed 2, feeds MainActivity's own field
 * of the same name.
 */
package com.nortaria.mobile.orb.activity;

import androidx.biometric.BiometricManager;

import com.nortaria.android.app.configuration.Configuration;
import com.nortaria.android.usecase.navigation.ClearNavigationUseCase;
import com.nortaria.android.user.data.ClearUserInfoUseCase;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.api.oauth.OauthGrantRepo;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase;
import com.nortaria.mobile.common.activity.BaseOrbActivity_MembersInjector;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.common.quickbillpay.usecase.ClearBillPayCacheUseCase;
import com.nortaria.mobile.common.service.ServicesProvider;
import com.nortaria.mobile.common.service.SessionEndProvider;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import iron.Iron;

import java.net.CookieManager;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds no state beyond the providers, so one instance can inject any number of activities.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Feeds injectMConfig on BaseOrbActivity_MembersInjector. Like every field here, it is resolved
   * only when injectMembers runs.
   */
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  private final Provider<SessionEndProvider> sessionEndProvider;

  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  private final Provider<ServicesProvider> mServicesProvider;

  private final Provider<PinRepo> pinRepoProvider;

  private final Provider<CookieManager> mCookieManagerProvider;

  private final Provider<OauthGrantRepo> oauthGrantRepoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider;

  /**
   * Second provider of ClearNavigationUseCase, kept apart from clearNavigationUseCaseProvider. It
   * feeds MainActivity's own clearNavigationUseCase field rather than the one set through
   * BaseOrbActivity_MembersInjector.
   */
  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider2;

  private final Provider<ClearUserInfoUseCase> clearUserInfoUseCaseProvider;

  private final Provider<ClearBillPayCacheUseCase> clearBillPayCacheUseCaseProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider;

  /**
   * These three, along with sessionEndProvider2, duplicate types already held above. The
   * unsuffixed providers go to BaseOrbActivity_MembersInjector and the suffixed ones to this
   * class's setters. Mixing up a pair would still compile but would fill the wrong field.
   */
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider2;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider2;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider2;

  private final Provider<SessionEndProvider> sessionEndProvider2;

  private final Provider<Configuration> configurationProvider;

  private final Provider<Iron<AccessToken>> accessTokenIronProvider;

  private final Provider<OauthStore> oauthStoreProvider;

  /**
   * Parameters are stored purely by position, and several share a type, for example both
   * AppSettingsRepository providers. Swapping two same-typed arguments here or in create compiles
   * silently but routes a provider to the wrong field.
   */
  public MainActivity_MembersInjector(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<ServicesProvider> mServicesProvider,
      Provider<PinRepo> pinRepoProvider,
      Provider<CookieManager> mCookieManagerProvider,
      Provider<OauthGrantRepo> oauthGrantRepoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider2,
      Provider<ClearUserInfoUseCase> clearUserInfoUseCaseProvider,
      Provider<ClearBillPayCacheUseCase> clearBillPayCacheUseCaseProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider2,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider2,
      Provider<SecureMessageRepository> secureMessageRepoProvider2,
      Provider<SessionEndProvider> sessionEndProvider2,
      Provider<Configuration> configurationProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<OauthStore> oauthStoreProvider) {
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.mServicesProvider = mServicesProvider;
    this.pinRepoProvider = pinRepoProvider;
    this.mCookieManagerProvider = mCookieManagerProvider;
    this.oauthGrantRepoProvider = oauthGrantRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.snapshotSettingsRepoProvider = snapshotSettingsRepoProvider;
    this.clearNavigationUseCaseProvider2 = clearNavigationUseCaseProvider2;
    this.clearUserInfoUseCaseProvider = clearUserInfoUseCaseProvider;
    this.clearBillPayCacheUseCaseProvider = clearBillPayCacheUseCaseProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.accountListPaymentInfoAccountTypesUseCaseProvider = accountListPaymentInfoAccountTypesUseCaseProvider;
    this.appSettingsRepositoryProvider2 = appSettingsRepositoryProvider2;
    this.postAuthActionRepoProvider2 = postAuthActionRepoProvider2;
    this.secureMessageRepoProvider2 = secureMessageRepoProvider2;
    this.sessionEndProvider2 = sessionEndProvider2;
    this.configurationProvider = configurationProvider;
    this.accessTokenIronProvider = accessTokenIronProvider;
    this.oauthStoreProvider = oauthStoreProvider;
  }

  /**
   * Static factory with exactly the constructor's parameter list and order. It returns the
   * injector typed as the MembersInjector interface.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<ServicesProvider> mServicesProvider,
      Provider<PinRepo> pinRepoProvider,
      Provider<CookieManager> mCookieManagerProvider,
      Provider<OauthGrantRepo> oauthGrantRepoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider2,
      Provider<ClearUserInfoUseCase> clearUserInfoUseCaseProvider,
      Provider<ClearBillPayCacheUseCase> clearBillPayCacheUseCaseProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider2,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider2,
      Provider<SecureMessageRepository> secureMessageRepoProvider2,
      Provider<SessionEndProvider> sessionEndProvider2,
      Provider<Configuration> configurationProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<OauthStore> oauthStoreProvider) {
    // Passes every argument straight through in the same order. Any parameter added to the
    // constructor has to be added at the matching position here.
    return new MainActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider, appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider, sessionEndProvider, supportedWidgetsProvider, mServicesProvider, pinRepoProvider, mCookieManagerProvider, oauthGrantRepoProvider, userRepositoryProvider, snapshotSettingsRepoProvider, clearNavigationUseCaseProvider2, clearUserInfoUseCaseProvider, clearBillPayCacheUseCaseProvider, okHttpClientProvider, biometricManagerProvider, accountListPaymentInfoAccountTypesUseCaseProvider, appSettingsRepositoryProvider2, postAuthActionRepoProvider2, secureMessageRepoProvider2, sessionEndProvider2, configurationProvider, accessTokenIronProvider, oauthStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields handled by BaseOrbActivity_MembersInjector are set first, then MainActivity's own
    // fields. Each get() runs exactly once per injectMembers call, in the order written, so any
    // provider with side effects on creation sees this order.
    BaseOrbActivity_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider.get());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    // From here on the static setters declared below are used, each writing one field of
    // MainActivity.
    injectMServices(instance, mServicesProvider.get());
    injectPinRepo(instance, pinRepoProvider.get());
    injectMCookieManager(instance, mCookieManagerProvider.get());
    injectOauthGrantRepo(instance, oauthGrantRepoProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectSnapshotSettingsRepo(instance, snapshotSettingsRepoProvider.get());
    // Uses the second ClearNavigationUseCase provider. Because get() is called on it separately
    // from the one above, this injector does not make the two fields share one object; whether
    // they do depends on the providers.
    injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider2.get());
    injectClearUserInfoUseCase(instance, clearUserInfoUseCaseProvider.get());
    injectClearBillPayCacheUseCase(instance, clearBillPayCacheUseCaseProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectBiometricManager(instance, biometricManagerProvider.get());
    injectAccountListPaymentInfoAccountTypesUseCase(instance, accountListPaymentInfoAccountTypesUseCaseProvider.get());
    // Same pattern for AppSettingsRepository, PostAuthActionRepo, SecureMessageRepository and
    // SessionEndProvider: the suffixed providers supply MainActivity's own fields. Each value is
    // fetched independently of the one passed to BaseOrbActivity_MembersInjector above.
    injectAppSettingsRepository(instance, appSettingsRepositoryProvider2.get());
    injectPostAuthActionRepo(instance, postAuthActionRepoProvider2.get());
    injectSecureMessageRepo(instance, secureMessageRepoProvider2.get());
    injectSessionEndProvider(instance, sessionEndProvider2.get());
    injectConfiguration(instance, configurationProvider.get());
    // Iron<AccessToken> is injected as a single value, and this code only passes it through.
    injectAccessTokenIron(instance, accessTokenIronProvider.get());
    // Last assignment. After this returns, every field this injector knows about has been written.
    injectOauthStore(instance, oauthStoreProvider.get());
  }

  /**
   * Assigns the field directly, so mServices must be visible from this package. Each setter below
   * follows the same one-assignment pattern with no null check, so a null from a provider is
   * stored as is.
   */
  public static void injectMServices(MainActivity instance, ServicesProvider mServices) {
    instance.mServices = mServices;
  }

  public static void injectPinRepo(MainActivity instance, PinRepo pinRepo) {
    instance.pinRepo = pinRepo;
  }

  /**
   * The CookieManager comes from the provider as given. This setter only stores the reference and
   * adds no configuration.
   */
  public static void injectMCookieManager(MainActivity instance, CookieManager mCookieManager) {
    instance.mCookieManager = mCookieManager;
  }

  public static void injectOauthGrantRepo(MainActivity instance, OauthGrantRepo oauthGrantRepo) {
    instance.oauthGrantRepo = oauthGrantRepo;
  }

  public static void injectUserRepository(MainActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectSnapshotSettingsRepo(MainActivity instance,
      SnapshotSettingsRepo snapshotSettingsRepo) {
    instance.snapshotSettingsRepo = snapshotSettingsRepo;
  }

  /**
   * Writes MainActivity's clearNavigationUseCase field. It is separate from
   * BaseOrbActivity_MembersInjector.injectClearNavigationUseCase, which is fed from the other
   * provider.
   */
  public static void injectClearNavigationUseCase(MainActivity instance,
      ClearNavigationUseCase clearNavigationUseCase) {
    instance.clearNavigationUseCase = clearNavigationUseCase;
  }

  public static void injectClearUserInfoUseCase(MainActivity instance,
      ClearUserInfoUseCase clearUserInfoUseCase) {
    instance.clearUserInfoUseCase = clearUserInfoUseCase;
  }

  public static void injectClearBillPayCacheUseCase(MainActivity instance,
      ClearBillPayCacheUseCase clearBillPayCacheUseCase) {
    instance.clearBillPayCacheUseCase = clearBillPayCacheUseCase;
  }

  /**
   * Stores whatever OkHttpClient the provider returns. This injector neither builds nor changes
   * the client.
   */
  public static void injectOkHttpClient(MainActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectBiometricManager(MainActivity instance,
      BiometricManager biometricManager) {
    instance.biometricManager = biometricManager;
  }

  public static void injectAccountListPaymentInfoAccountTypesUseCase(MainActivity instance,
      AccountListPaymentInfoAccountTypesUseCase accountListPaymentInfoAccountTypesUseCase) {
    instance.accountListPaymentInfoAccountTypesUseCase = accountListPaymentInfoAccountTypesUseCase;
  }

  /**
   * This setter and the three after it share names with BaseOrbActivity_MembersInjector setters
   * but target MainActivity's own fields. They are public and static, so tests can call them to
   * set one field without any providers.
   */
  public static void injectAppSettingsRepository(MainActivity instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }

  public static void injectPostAuthActionRepo(MainActivity instance,
      PostAuthActionRepo postAuthActionRepo) {
    instance.postAuthActionRepo = postAuthActionRepo;
  }

  public static void injectSecureMessageRepo(MainActivity instance,
      SecureMessageRepository secureMessageRepo) {
    instance.secureMessageRepo = secureMessageRepo;
  }

  public static void injectSessionEndProvider(MainActivity instance,
      SessionEndProvider sessionEndProvider) {
    instance.sessionEndProvider = sessionEndProvider;
  }

  /**
   * Configuration is taken from its own provider, configurationProvider. It is separate from the
   * ConfigHelper that is injected through mConfigProvider.
   */
  public static void injectConfiguration(MainActivity instance, Configuration configuration) {
    instance.configuration = configuration;
  }

  /**
   * Keeps the generic type Iron<AccessToken> exactly, so the provider binding has to match that
   * parameterized type.
   */
  public static void injectAccessTokenIron(MainActivity instance,
      Iron<AccessToken> accessTokenIron) {
    instance.accessTokenIron = accessTokenIron;
  }

  /**
   * Plain field assignment. Like the other setters, it can be called again later to replace the
   * value.
   */
  public static void injectOauthStore(MainActivity instance, OauthStore oauthStore) {
    instance.oauthStore = oauthStore;
  }
}
