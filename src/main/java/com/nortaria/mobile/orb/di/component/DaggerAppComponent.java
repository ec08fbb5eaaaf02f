/*
 * Builds the application's dependency graph and fills the fields of activities, fragments, view
 * models, plugins and helpers from it. The Builder collects module instances, the constructor
 * keeps the modules that later calls need, and initialize() wires one Provider per shared
 * dependency, each built from the ones assigned before it. Providers wrapped in DoubleCheck create
 * their object once per component, so the HTTP client, Retrofit, API services, repositories and
 * OAuth store are shared. Private helper methods and unwrapped providers build a new object on
 * each call. The inject methods pass these objects to each target's MembersInjector.
 */
package com.nortaria.mobile.orb.di.component;

import android.app.Application;
import android.content.Context;

import androidx.biometric.BiometricManager;

import com.nortaria.android.app.DeviceRepository;
import com.nortaria.android.app.DeviceRepository_Factory;
import com.nortaria.android.app.configuration.Configuration;
import com.nortaria.android.app.navigation.NavigationModule;
import com.nortaria.android.app.navigation.NavigationModule_RoutesFactory;
import com.nortaria.android.app.navigation.WidgetRouteActivity;
import com.nortaria.android.app.navigation.WidgetRouteActivity_MembersInjector;
import com.nortaria.android.app.navigation.route.RouteModule;
import com.nortaria.android.app.navigation.route.RouteModule_RoutesFactory;
import com.nortaria.android.auth.data.api.WebCookieService;
import com.nortaria.android.biometrics.BiometricOptInActivity;
import com.nortaria.android.biometrics.BiometricOptInActivity_MembersInjector;
import com.nortaria.android.biometrics.BiometricOptInPresenter;
import com.nortaria.android.biometrics.BiometricOptInPresenter_Factory;
import com.nortaria.android.biometrics.BiometricPromptActivity;
import com.nortaria.android.biometrics.BiometricPromptActivity_MembersInjector;
import com.nortaria.android.biometrics.BiometricPromptPresenter;
import com.nortaria.android.biometrics.BiometricPromptPresenter_Factory;
import com.nortaria.android.data.token.AccessTokenProvider;
import com.nortaria.android.data.token.RealAccessTokenProvider;
import com.nortaria.android.data.token.TokenModule;
import com.nortaria.android.data.token.TokenModule_ProvideTokenServiceFactory;
import com.nortaria.android.data.token.service.TokenService;
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingActivity;
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingFragment;
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter;
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter_Factory;
import com.nortaria.android.digitalid.onboarding.DigitalIdOnboardingPresenter_Factory_Impl;
import com.nortaria.android.digitalid.verification.DigitalIdVerificationFragment;
import com.nortaria.android.digitalid.verification.DigitalIdVerificationFragment_MembersInjector;
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter;
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter_Factory;
import com.nortaria.android.digitalid.verification.DigitalIdVerificationPresenter_Factory_Impl;
import com.nortaria.android.flutter.FlutterModule;
import com.nortaria.android.flutter.FlutterModule_ProvideInitializersFactory;
import com.nortaria.android.navigation.listeners.OnAppCreateListener;
import com.nortaria.android.navigation.listeners.OnSessionEndListener;
import com.nortaria.android.navigation.two.ForegroundActivityTracker;
import com.nortaria.android.navigation.two.Route;
import com.nortaria.android.usecase.navigation.ClearNavigationUseCase;
import com.nortaria.android.usecase.navigation.GetNavigationUseCase;
import com.nortaria.android.user.data.ClearUserInfoUseCase;
import com.nortaria.android.user.data.GetUserInfoUseCase;
import com.nortaria.android.user.data.UserInfoRepository;
import com.nortaria.android.user.data.UserInfoRepository_Factory;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.android.widget.remotedeposit.flutter.binding.FlutterRemoteDepositModule;
import com.nortaria.android.widget.remotedeposit.flutter.binding.FlutterRemoteDepositModule_ProvideRoutesFactory;
import com.nortaria.android.widget.remotedeposit.flutter.binding.FlutterRemoteDepositModule_ProvideWidgetsFactory;
import com.nortaria.api.ApiProviders;
import com.nortaria.api.ApiProviders_OauthStoreFactory;
import com.nortaria.api.afx.AfxService;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.cufx.ArtifactRepo;
import com.nortaria.api.cufx.ArtifactRepo_Factory;
import com.nortaria.api.cufx.CufxApiService;
import com.nortaria.api.cufx.CufxService;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.api.cufx.data.v3.Artifact.GetCheckImagesUseCase;
import com.nortaria.api.digitalid.DigitalIdRepository;
import com.nortaria.api.digitalid.DigitalIdService;
import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor_MembersInjector;
import com.nortaria.api.interceptors.RawJsonInterceptor;
import com.nortaria.api.interceptors.StoreTokenInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;
import com.nortaria.api.oauth.OauthGenerateTokenUseCase;
import com.nortaria.api.oauth.OauthGrantRepo;
import com.nortaria.api.oauth.OauthRefreshTokenUseCase;
import com.nortaria.api.oauth.OauthRefreshTokenUseCase_Factory;
import com.nortaria.api.oauth.OauthRepository;
import com.nortaria.api.oauth.OauthService;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase;
import com.nortaria.api.orbfx.AccountSettingsRepo;
import com.nortaria.api.orbfx.AccountSettingsRepo_Factory;
import com.nortaria.api.orbfx.FetchAccountSettingsUseCase;
import com.nortaria.api.orbfx.GetAccountMessageUseCase;
import com.nortaria.api.orbfx.RemoteDepositSettingsRepo;
import com.nortaria.api.orbfx.RemoteDepositSettingsRepo_Factory;
import com.nortaria.api.orbfx.TransactionMemoEnabledUseCase;
import com.nortaria.api.repos.NavigationRepo;
import com.nortaria.api.repos.NavigationRepo_Factory;
import com.nortaria.api.services.OrbfxApiService;
import com.nortaria.api.services.OrbfxService;
import com.nortaria.capture_misnap.NortariaCaptureMisnapPlugin;
import com.nortaria.capture_misnap.NortariaCaptureMisnapPlugin_MembersInjector;
import com.nortaria.misnap.MisnapRemoteDepositCaptureModule;
import com.nortaria.misnap.MisnapRemoteDepositCaptureModule_ProvideRoutesFactory;
import com.nortaria.mobile.common.actionablealerts.ActionableAlertRepository;
import com.nortaria.mobile.common.activity.BaseOrbActivity;
import com.nortaria.mobile.common.activity.BaseOrbActivity_MembersInjector;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.content.model.ContentRepository;
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel;
import com.nortaria.mobile.common.content.viewmodel.ContentActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel;
import com.nortaria.mobile.common.content.viewmodel.InterstitialActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.onboarding.snapshot.viewmodel.SnapshotOnboardingActivityViewModel;
import com.nortaria.mobile.common.onboarding.snapshot.viewmodel.SnapshotOnboardingActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.common.pin.view.PinOptInActivity;
import com.nortaria.mobile.common.pin.view.PinPromptActivity;
import com.nortaria.mobile.common.pin.view.PinPromptActivity_MembersInjector;
import com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel;
import com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel;
import com.nortaria.mobile.common.pin.viewmodel.PinPromptActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.quickbillpay.model.BillPayRepository;
import com.nortaria.mobile.common.quickbillpay.usecase.ClearBillPayCacheUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayMFAPartyListUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayeesUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetPayeeSortUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetPaymentCalendarUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetProviderSettingsBillPayUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.SetPayeeSortUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.SubmitPaymentUseCase;
import com.nortaria.mobile.common.quickbillpay.viewmodel.MethodAndDateBottomSheetViewModel;
import com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel;
import com.nortaria.mobile.common.quickbillpay.viewmodel.PayeeViewModel_MembersInjector;
import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel;
import com.nortaria.mobile.common.quickbillpay.viewmodel.QuickBillPayActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.service.ServicesProvider;
import com.nortaria.mobile.common.service.SessionEndProvider;
import com.nortaria.mobile.common.settings.SettingsFragmentViewModel;
import com.nortaria.mobile.common.settings.SettingsFragmentViewModel_MembersInjector;
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsActivity;
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsPresenter;
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsPresenter_Factory;
import com.nortaria.mobile.common.settings.digitalid.DigitalIdSettingsPresenter_Factory_Impl;
import com.nortaria.mobile.common.settings.pin.PinSettingsActivityViewModel;
import com.nortaria.mobile.common.settings.pin.PinSettingsActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsActivityViewModel;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;
import com.nortaria.mobile.common.snapshot.view.SnapshotActivity;
import com.nortaria.mobile.common.snapshot.view.SnapshotActivity_MembersInjector;
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotActivityViewModel;
import com.nortaria.mobile.common.snapshot.viewmodel.SnapshotActivityViewModel_MembersInjector;
import com.nortaria.mobile.common.user.accounts.AccountRepo;
import com.nortaria.mobile.common.util.DrawerUtils;
import com.nortaria.mobile.common.util.DrawerUtils_MembersInjector;
import com.nortaria.mobile.common.util.PostAuthActionRepo;
import com.nortaria.mobile.common.webview.ExternalWebViewActivity;
import com.nortaria.mobile.common.webview.ExternalWebViewActivity_MembersInjector;
import com.nortaria.mobile.common.webview.WebViewFragment;
import com.nortaria.mobile.common.webview.WebViewFragment_MembersInjector;
import com.nortaria.mobile.orb.MainApplication;
import com.nortaria.mobile.orb.MainApplication_MembersInjector;
import com.nortaria.mobile.orb.activity.MainActivity;
import com.nortaria.mobile.orb.activity.MainActivityViewModel;
import com.nortaria.mobile.orb.activity.MainActivityViewModel_MembersInjector;
import com.nortaria.mobile.orb.activity.MainActivity_MembersInjector;
import com.nortaria.mobile.orb.activity.StarterActivity;
import com.nortaria.mobile.orb.activity.StarterActivityViewModel;
import com.nortaria.mobile.orb.activity.StarterActivityViewModel_MembersInjector;
import com.nortaria.mobile.orb.activity.StarterActivity_MembersInjector;
import com.nortaria.mobile.orb.di.module.ApiModule;
import com.nortaria.mobile.orb.di.module.ApiModule_AccessTokenIronFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_AfxServiceFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_AppSettingsRepositoryFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_BillPayRepositoryFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_ContentRepositoryFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_CufxApiServiceFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_CufxServiceFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_DigitalIdRepositoryFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_DigitalIdServiceFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_FurnaceFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_GetBillPayMFAPartyListUseCaseFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_GetBillPayeesUseCaseFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_GetDefaultPayeeSortUseCaseFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_GetPaymentCalendarUseCaseFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_GetProviderSettingsBillPayUseCaseFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_GetUpdateGooglePlayServicesUseCaseFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_IronCipherFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_IronConverterFactoryFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_IronStorageFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_MaintenanceInterceptorFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_OAuthInterceptorFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_OauthGrantRepoFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_OauthRepositoryFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_OauthServiceFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_OkHttpClientFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_OrbfxApiServiceFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_OrbfxServiceFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_PinIronFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_PostAuthActionRepoFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_ProvideBaseUrlFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_ProvideClientIdFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_ProvideClientSecretFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_ProvideGsonFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_ProvideLanguageTagFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_ProvideServicesProviderFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_RawJsonInterceptorFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_RetrofitFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_SecureMessageRepositoryFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_SetDefaultPayeeSortUseCaseFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_StoreTokenInterceptorFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_SubmitPaymentUseCaseFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_UserAgentInterceptorFactory;
import com.nortaria.mobile.orb.di.module.ApiModule_WebCookieServiceFactory;
import com.nortaria.mobile.orb.di.module.AppModule;
import com.nortaria.mobile.orb.di.module.AppModule_ApplicationContextFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ConfigurationFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideApplicationFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideBiometricManagerFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideConfigHelperFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideCookieManagerFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideForegroundActivityTrackerFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideOnAppCreateListenersFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideOnSessionEndListenersFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideUserRepositoryFactory;
import com.nortaria.mobile.orb.di.module.AppModule_ProvideWidgetsFactory;
import com.nortaria.mobile.orb.urbanairship.RegisterAirshipUseCase;
import com.nortaria.mobile.orb.util.UpdateGooglePlayServicesUseCase;
import com.nortaria.mobile.orb.util.WebViewToolbarUtils;
import com.nortaria.mobile.orb.util.WebViewToolbarUtils_MembersInjector;
import com.nortaria.mobile.widgets.accounts.AccountDetailActivityViewModel;
import com.nortaria.mobile.widgets.accounts.AccountDetailActivityViewModel_MembersInjector;
import com.nortaria.mobile.widgets.accounts.AccountDetailFragment;
import com.nortaria.mobile.widgets.accounts.AccountDetailFragment_MembersInjector;
import com.nortaria.mobile.widgets.accounts.AccountListActivity;
import com.nortaria.mobile.widgets.accounts.AccountListActivityViewModel;
import com.nortaria.mobile.widgets.accounts.AccountListActivityViewModel_MembersInjector;
import com.nortaria.mobile.widgets.accounts.AccountListActivity_MembersInjector;
import com.nortaria.mobile.widgets.accounts.AccountListFragment;
import com.nortaria.mobile.widgets.accounts.AccountListFragmentViewModel;
import com.nortaria.mobile.widgets.accounts.AccountListFragmentViewModel_MembersInjector;
import com.nortaria.mobile.widgets.accounts.AccountListFragment_MembersInjector;
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailFragmentViewModel;
import com.nortaria.mobile.widgets.accounts.account.details.AccountDetailFragmentViewModel_MembersInjector;
import com.nortaria.mobile.widgets.accounts.transaction.details.TransactionDetailFragmentViewModel;
import com.nortaria.mobile.widgets.accounts.transaction.details.TransactionDetailFragmentViewModel_MembersInjector;
import com.nortaria.mobile.widgets.authentication.AuthWebViewFragment;
import com.nortaria.mobile.widgets.authentication.AuthWebViewFragment_MembersInjector;
import com.nortaria.mobile.widgets.authentication.InterimAuthenticationActivity;
import com.nortaria.mobile.widgets.authentication.InterimAuthenticationActivity_MembersInjector;
import com.nortaria.mobile.widgets.remotedeposit.DepositCheckFragment;
import com.nortaria.mobile.widgets.remotedeposit.DepositCheckFragment_MembersInjector;
import com.nortaria.token_service.NortariaTokenServicePlugin;
import com.nortaria.token_service.NortariaTokenServicePlugin_MembersInjector;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import iron.Cipher;
import iron.Converter;
import iron.Furnace;
import iron.Iron;
import iron.Storage;

import java.net.CookieManager;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Scoped objects are cached inside this instance's DoubleCheck providers, so a second component
 * made from another Builder would hold its own HTTP client, services and repositories and share
 * none of them with the first.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The module fields are kept after construction because routes(), setOfWidgetInfo() and the
   * other helpers pass these instances to static provide methods on every request; ApiProviders is
   * read only inside initialize() and so has no field.
   */
  private final NavigationModule navigationModule;

  private final FlutterRemoteDepositModule flutterRemoteDepositModule;

  private final RouteModule routeModule;

  private final MisnapRemoteDepositCaptureModule misnapRemoteDepositCaptureModule;

  /**
   * The one module the Builder cannot create for itself; userRepository(), biometricManager() and
   * the listener and widget sets all pass this instance to AppModule's static provide methods.
   */
  private final AppModule appModule;

  /**
   * Used at request time by the Iron helpers, the Google Play services use case and each bill pay
   * use case helper, which pass it to ApiModule's static provide methods.
   */
  private final ApiModule apiModule;

  private final DaggerAppComponent appComponent = this;

  /**
   * After the first get(), DoubleCheck returns the same Application to every caller; the client
   * id, client secret, config helper, foreground tracker, secure message and artifact providers
   * all read it.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<ConfigHelper> provideConfigHelperProvider;

  /**
   * The same cached base URL string feeds both the OkHttpClient and the Retrofit provider, so the
   * two are built from one value.
   */
  private Provider<String> provideBaseUrlProvider;

  /**
   * One OkHttpClient per component: every service provider receives it, and MainActivity,
   * InterimAuthenticationActivity and StarterActivity get that same instance injected.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * Shared Retrofit instance; tokenService() builds a TokenService from it on every call, and each
   * service provider also receives it.
   */
  private Provider<Retrofit> retrofitProvider;

  private Provider<ForegroundActivityTracker> provideForegroundActivityTrackerProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<Configuration> configurationProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() asks AppModule again; only deviceRepositoryProvider
   * reads it.
   */
  private Provider<BiometricManager> provideBiometricManagerProvider;

  /**
   * Unscoped, and the user agent interceptor factory receives this provider itself, not a
   * DeviceRepository instance.
   */
  private Provider<DeviceRepository> deviceRepositoryProvider;

  private Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  /**
   * Neither this provider nor the four below it is wrapped in DoubleCheck, so every get() of
   * accessTokenIronProvider assembles a new converter factory, furnace, cipher and storage; only
   * the Gson underneath is shared.
   */
  private Provider<Converter.Factory> ironConverterFactoryProvider;

  private Provider<Furnace> furnaceProvider;

  private Provider<Cipher> ironCipherProvider;

  private Provider<Storage> ironStorageProvider;

  /**
   * Passed to the OAuth and store-token interceptor factories and to the biometric prompt
   * presenter; the helper ironOfAccessToken() builds the same chain directly where an instance,
   * not a provider, is injected.
   */
  private Provider<Iron<AccessToken>> accessTokenIronProvider;

  /**
   * Cached once per component, so the interceptors, token provider, presenters, view models and
   * activities that take an OauthStore all receive the same object.
   */
  private Provider<OauthStore> oauthStoreProvider;

  /**
   * Client id and secret are each derived once from the Application and then reused by the
   * interceptor, the token provider, AuthWebViewFragment, the PIN prompt view model and the
   * biometric prompt presenter.
   */
  private Provider<String> provideClientIdProvider;

  private Provider<String> provideClientSecretProvider;

  /**
   * A single OAuthInterceptor, passed to the factory of every service built in initialize().
   */
  private Provider<OAuthInterceptor> oAuthInterceptorProvider;

  private Provider<String> provideLanguageTagProvider;

  /**
   * Only the Orbfx, Cufx and OAuth service factories receive this interceptor; the Afx, digital ID
   * and web cookie services are built without it.
   */
  private Provider<RawJsonInterceptor> rawJsonInterceptorProvider;

  /**
   * Every service factory in initialize() receives this interceptor, along with the user agent and
   * OAuth interceptors.
   */
  private Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  private Provider<OrbfxApiService> orbfxApiServiceProvider;

  private Provider<NavigationRepo> navigationRepoProvider;

  private Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private Provider<CufxApiService> cufxApiServiceProvider;

  private Provider<SecureMessageRepository> secureMessageRepositoryProvider;

  private Provider<CufxService> cufxServiceProvider;

  private Provider<OrbfxService> orbfxServiceProvider;

  /**
   * Groups the three shared services, Cufx, Orbfx and Afx, for MainActivity and StarterActivity.
   */
  private Provider<ServicesProvider> provideServicesProvider;

  /**
   * One CookieManager, shared by the web cookie service and MainActivity, so both see the same
   * cookie store object.
   */
  private Provider<CookieManager> provideCookieManagerProvider;

  private Provider<OauthGrantRepo> oauthGrantRepoProvider;

  /**
   * Passed only to the web cookie service and the OAuth service factories, the two services that
   * also receive the OauthStore path through it.
   */
  private Provider<StoreTokenInterceptor> storeTokenInterceptorProvider;

  private Provider<WebCookieService> webCookieServiceProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<BillPayRepository> billPayRepositoryProvider;

  private Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  private Provider<ContentRepository> contentRepositoryProvider;

  private Provider<RemoteDepositSettingsRepo> remoteDepositSettingsRepoProvider;

  private Provider<OauthService> oauthServiceProvider;

  private Provider<OauthRepository> oauthRepositoryProvider;

  private Provider<AfxService> afxServiceProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * Handed to BiometricOptInActivity as a Provider; it is unscoped, so each get() the activity
   * makes builds a new presenter.
   */
  private Provider<BiometricOptInPresenter> biometricOptInPresenterProvider;

  /**
   * Feeds only the biometric prompt presenter; the helper oauthRefreshTokenUseCase() builds the
   * same type for the PIN prompt view model and the OAuth interceptor.
   */
  private Provider<OauthRefreshTokenUseCase> oauthRefreshTokenUseCaseProvider;

  /**
   * Like the opt-in provider, this is injected as a Provider and builds a new presenter on each
   * get().
   */
  private Provider<BiometricPromptPresenter> biometricPromptPresenterProvider;

  private Provider<ArtifactRepo> artifactRepoProvider;

  private Provider<DigitalIdService> digitalIdServiceProvider;

  private Provider<DigitalIdRepository> digitalIdRepositoryProvider;

  /**
   * Typed as the concrete _Factory class because DigitalIdOnboardingPresenter_Factory_Impl.create
   * takes that type; callers only see the Factory interface held below.
   */
  private DigitalIdOnboardingPresenter_Factory digitalIdOnboardingPresenterProvider;

  /**
   * Returned by digitalIdOnboardingFactory(); it wraps the concrete presenter factory behind
   * DigitalIdOnboardingPresenter.Factory.
   */
  private Provider<DigitalIdOnboardingPresenter.Factory> digitalIdOnboardingFactoryProvider;

  /**
   * Same pattern as the onboarding pair: the concrete factory is kept only so the Factory_Impl
   * below can wrap it.
   */
  private DigitalIdSettingsPresenter_Factory digitalIdSettingsPresenterProvider;

  private Provider<DigitalIdSettingsPresenter.Factory> digitalIdSettingsFactoryProvider;

  /**
   * Same pattern again for verification; the presenter factory it wraps reads the Configuration
   * and DigitalIdRepository singletons.
   */
  private DigitalIdVerificationPresenter_Factory digitalIdVerificationPresenterProvider;

  private Provider<DigitalIdVerificationPresenter.Factory> digitalIdVerificationFactoryProvider;

  /**
   * Private: components are made only through Builder.build(), which has already filled any
   * missing module with a default or failed on a missing AppModule.
   */
  private DaggerAppComponent(ApiProviders apiProvidersParam,
      MisnapRemoteDepositCaptureModule misnapRemoteDepositCaptureModuleParam,
      NavigationModule navigationModuleParam, ApiModule apiModuleParam, AppModule appModuleParam,
      RouteModule routeModuleParam,
      FlutterRemoteDepositModule flutterRemoteDepositModuleParam) {
    this.navigationModule = navigationModuleParam;
    this.flutterRemoteDepositModule = flutterRemoteDepositModuleParam;
    this.routeModule = routeModuleParam;
    this.misnapRemoteDepositCaptureModule = misnapRemoteDepositCaptureModuleParam;
    this.appModule = appModuleParam;
    this.apiModule = apiModuleParam;
    // Must stay the last step of construction: until it returns every provider field is null, and
    // any helper or inject call would throw NullPointerException.
    initialize(apiProvidersParam, misnapRemoteDepositCaptureModuleParam, navigationModuleParam, apiModuleParam, appModuleParam, routeModuleParam, flutterRemoteDepositModuleParam);

  }

  /**
   * Returns an empty Builder; the only required call before build() is appModule().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new TokenService from the shared Retrofit on each call; the static provide method
   * takes no TokenModule instance, which is why Builder.tokenModule() only checks for null.
   */
  private TokenService tokenService() {
    return TokenModule_ProvideTokenServiceFactory.provideTokenService(retrofitProvider.get());
  }

  /**
   * Creates a new RealAccessTokenProvider on each call, combining the cached client id, secret and
   * OauthStore with a newly built TokenService; the token service plugin and accessTokenProvider()
   * each get their own.
   */
  private RealAccessTokenProvider realAccessTokenProvider() {
    return new RealAccessTokenProvider(provideClientIdProvider.get(), provideClientSecretProvider.get(), oauthStoreProvider.get(), tokenService());
  }

  /**
   * Calls AppModule each time with the cached application context; nothing here caches the
   * returned UserRepository.
   */
  private UserRepository userRepository() {
    return AppModule_ProvideUserRepositoryFactory.provideUserRepository(appModule, applicationContextProvider.get());
  }

  /**
   * Same path as provideBiometricManagerProvider but called directly, for targets that take an
   * instance; each call asks AppModule again.
   */
  private BiometricManager biometricManager() {
    return AppModule_ProvideBiometricManagerFactory.provideBiometricManager(appModule, applicationContextProvider.get());
  }

  /**
   * Wraps the shared Gson in an Iron converter factory; a new factory is made on every call.
   */
  private Converter.Factory converterFactory() {
    return ApiModule_IronConverterFactoryFactory.ironConverterFactory(apiModule, provideGsonProvider.get());
  }

  /**
   * Each furnace gets its own converter factory from converterFactory(), so the furnace, not the
   * Gson, is per call.
   */
  private Furnace furnace() {
    return ApiModule_FurnaceFactory.furnace(apiModule, converterFactory());
  }

  /**
   * Cipher and storage below are both built from the application context, again on every call.
   */
  private Cipher cipher() {
    return ApiModule_IronCipherFactory.ironCipher(apiModule, applicationContextProvider.get());
  }

  private Storage storage() {
    return ApiModule_IronStorageFactory.ironStorage(apiModule, applicationContextProvider.get());
  }

  /**
   * The PIN Iron is built from a newly assembled furnace, cipher and storage and goes through
   * ApiModule's pinIron, while ironOfAccessToken() sends the same kinds of parts to
   * accessTokenIron.
   */
  private Iron<String> ironOfString() {
    return ApiModule_PinIronFactory.pinIron(apiModule, furnace(), cipher(), storage());
  }

  /**
   * Each call yields a separate PinRepo over a separate Iron<String>, so two targets, or two
   * fields of one target, never share a PinRepo object.
   */
  private PinRepo pinRepo() {
    return new PinRepo(ironOfString(), userRepository());
  }

  /**
   * Built on demand from the application context; only MainApplication receives it.
   */
  private UpdateGooglePlayServicesUseCase updateGooglePlayServicesUseCase() {
    return ApiModule_GetUpdateGooglePlayServicesUseCaseFactory.getUpdateGooglePlayServicesUseCase(apiModule, applicationContextProvider.get());
  }

  /**
   * Builds the same chain as accessTokenIronProvider.get() without going through the provider
   * fields; each call returns a different Iron<AccessToken> object.
   */
  private Iron<AccessToken> ironOfAccessToken() {
    return ApiModule_AccessTokenIronFactory.accessTokenIron(apiModule, furnace(), cipher(), storage());
  }

  /**
   * Flutter initializers are added first and AppModule listeners second; ImmutableSet iterates in
   * insertion order and skips any element equal to one already added, so a listener from both
   * sources appears once, in the Flutter position. The 2 is only a capacity hint. The Flutter
   * provide method is static and needs no FlutterModule instance.
   */
  private Set<OnAppCreateListener> setOfOnAppCreateListener() {
    return ImmutableSet.<OnAppCreateListener>builderWithExpectedSize(2).addAll(FlutterModule_ProvideInitializersFactory.provideInitializers()).addAll(AppModule_ProvideOnAppCreateListenersFactory.provideOnAppCreateListeners(appModule)).build();
  }

  /**
   * A new use case each call, but it always wraps the one cached NavigationRepo, so every holder
   * works on the same repository.
   */
  private ClearNavigationUseCase clearNavigationUseCase() {
    return new ClearNavigationUseCase(navigationRepoProvider.get());
  }

  /**
   * Copies AppModule's collection into an ImmutableSet on each call; equal listeners collapse to
   * one, and an empty collection gives an empty set.
   */
  private Set<OnSessionEndListener> setOfOnSessionEndListener() {
    return ImmutableSet.<OnSessionEndListener>copyOf(AppModule_ProvideOnSessionEndListenersFactory.provideOnSessionEndListeners(appModule));
  }

  /**
   * Each call makes a new SessionEndProvider over a newly copied listener set, so targets that get
   * two of them hold two separate objects.
   */
  private SessionEndProvider sessionEndProvider() {
    return new SessionEndProvider(setOfOnSessionEndListener());
  }

  /**
   * AppModule widgets come first and remote deposit widgets second, with the same order and
   * duplicate rules as the listener set; the result is rebuilt on every request.
   */
  private Set<WidgetInfo> setOfWidgetInfo() {
    return ImmutableSet.<WidgetInfo>builderWithExpectedSize(2).addAll(AppModule_ProvideWidgetsFactory.provideWidgets(appModule)).addAll(FlutterRemoteDepositModule_ProvideWidgetsFactory.provideWidgets(flutterRemoteDepositModule)).build();
  }

  /**
   * Both clear use cases wrap cached repositories, so clearing through any instance reaches the
   * same UserInfoRepository or BillPayRepository.
   */
  private ClearUserInfoUseCase clearUserInfoUseCase() {
    return new ClearUserInfoUseCase(userInfoRepositoryProvider.get());
  }

  private ClearBillPayCacheUseCase clearBillPayCacheUseCase() {
    return new ClearBillPayCacheUseCase(billPayRepositoryProvider.get());
  }

  /**
   * Reads the shared AccountSettingsRepo; a new use case is built for MainActivity,
   * AccountListFragment and every accountRepo() call.
   */
  private AccountListPaymentInfoAccountTypesUseCase accountListPaymentInfoAccountTypesUseCase() {
    return new AccountListPaymentInfoAccountTypesUseCase(accountSettingsRepoProvider.get());
  }

  /**
   * A new repository on each call, built from the application context and the shared Cufx API
   * service.
   */
  private ActionableAlertRepository actionableAlertRepository() {
    return new ActionableAlertRepository(applicationContextProvider.get(), cufxApiServiceProvider.get());
  }

  /**
   * A new AccountRepo on each call over the four shared services plus its own payment-type use
   * case; the account list, snapshot settings, snapshot and account detail view models each
   * receive a different one.
   */
  private AccountRepo accountRepo() {
    return new AccountRepo(cufxServiceProvider.get(), cufxApiServiceProvider.get(), orbfxServiceProvider.get(), orbfxApiServiceProvider.get(), accountListPaymentInfoAccountTypesUseCase());
  }

  /**
   * Wraps the shared UserInfoRepository, whose web cookie service carries the cookie and
   * store-token interceptors; the settings view model, DrawerUtils and WebViewToolbarUtils each
   * get a new use case.
   */
  private GetUserInfoUseCase getUserInfoUseCase() {
    return new GetUserInfoUseCase(userInfoRepositoryProvider.get(), applicationContextProvider.get());
  }

  /**
   * Wraps the shared AccountSettingsRepo for the account list activity view model.
   */
  private FetchAccountSettingsUseCase fetchAccountSettingsUseCase() {
    return new FetchAccountSettingsUseCase(accountSettingsRepoProvider.get());
  }

  /**
   * Wraps the shared NavigationRepo for DrawerUtils, the same repository that
   * clearNavigationUseCase() works on.
   */
  private GetNavigationUseCase getNavigationUseCase() {
    return new GetNavigationUseCase(navigationRepoProvider.get());
  }

  /**
   * A new DeviceRepository with a new BiometricManager each call; WebViewFragment,
   * AuthWebViewFragment and ExternalWebViewActivity receive these, while the user agent
   * interceptor reads deviceRepositoryProvider.
   */
  private DeviceRepository deviceRepository() {
    return new DeviceRepository(applicationContextProvider.get(), biometricManager());
  }

  /**
   * The generate and refresh use cases both wrap the one cached OauthRepository built on the OAuth
   * service.
   */
  private OauthGenerateTokenUseCase oauthGenerateTokenUseCase() {
    return new OauthGenerateTokenUseCase(oauthRepositoryProvider.get());
  }

  /**
   * Used by the PIN prompt view model and OAuthInterceptor injection;
   * oauthRefreshTokenUseCaseProvider builds the same type for the biometric prompt presenter.
   */
  private OauthRefreshTokenUseCase oauthRefreshTokenUseCase() {
    return new OauthRefreshTokenUseCase(oauthRepositoryProvider.get());
  }

  /**
   * Built from the application context and the shared Orbfx service, only for
   * MainActivityViewModel.
   */
  private RegisterAirshipUseCase registerAirshipUseCase() {
    return new RegisterAirshipUseCase(applicationContextProvider.get(), orbfxServiceProvider.get());
  }

  /**
   * Built by ApiModule's getDefaultPayeeSortUseCase; this and each bill pay helper below pass the
   * one cached BillPayRepository, so all of them read and write the same repository.
   */
  private GetPayeeSortUseCase getPayeeSortUseCase() {
    return ApiModule_GetDefaultPayeeSortUseCaseFactory.getDefaultPayeeSortUseCase(apiModule, billPayRepositoryProvider.get());
  }

  /**
   * Paired with the getter above in QuickBillPayActivityViewModel; both sit over the same
   * BillPayRepository instance.
   */
  private SetPayeeSortUseCase setPayeeSortUseCase() {
    return ApiModule_SetDefaultPayeeSortUseCaseFactory.setDefaultPayeeSortUseCase(apiModule, billPayRepositoryProvider.get());
  }

  /**
   * Feeds QuickBillPayActivityViewModel along with the provider settings use case below.
   */
  private GetBillPayeesUseCase getBillPayeesUseCase() {
    return ApiModule_GetBillPayeesUseCaseFactory.getBillPayeesUseCase(apiModule, billPayRepositoryProvider.get());
  }

  private GetProviderSettingsBillPayUseCase getProviderSettingsBillPayUseCase() {
    return ApiModule_GetProviderSettingsBillPayUseCaseFactory.getProviderSettingsBillPayUseCase(apiModule, billPayRepositoryProvider.get());
  }

  /**
   * Reads the shared AccountSettingsRepo for the account detail activity view model.
   */
  private GetAccountMessageUseCase getAccountMessageUseCase() {
    return new GetAccountMessageUseCase(accountSettingsRepoProvider.get());
  }

  /**
   * The calendar, submit and MFA party list use cases all go to PayeeViewModel.
   */
  private GetPaymentCalendarUseCase getPaymentCalendarUseCase() {
    return ApiModule_GetPaymentCalendarUseCaseFactory.getPaymentCalendarUseCase(apiModule, billPayRepositoryProvider.get());
  }

  private SubmitPaymentUseCase submitPaymentUseCase() {
    return ApiModule_SubmitPaymentUseCaseFactory.submitPaymentUseCase(apiModule, billPayRepositoryProvider.get());
  }

  private GetBillPayMFAPartyListUseCase getBillPayMFAPartyListUseCase() {
    return ApiModule_GetBillPayMFAPartyListUseCaseFactory.getBillPayMFAPartyListUseCase(apiModule, billPayRepositoryProvider.get());
  }

  /**
   * Reads check images through the shared ArtifactRepo, which is built on the Cufx API service.
   */
  private GetCheckImagesUseCase getCheckImagesUseCase() {
    return new GetCheckImagesUseCase(artifactRepoProvider.get());
  }

  /**
   * One of three objects injected into TransactionDetailFragmentViewModel, over the same
   * AccountSettingsRepo as the other account settings use cases.
   */
  private TransactionMemoEnabledUseCase transactionMemoEnabledUseCase() {
    return new TransactionMemoEnabledUseCase(accountSettingsRepoProvider.get());
  }

  /**
   * Each create call receives the current value of the provider fields it names, so a field must
   * be assigned before any later line passes it; moving a line above its inputs would hand a null
   * provider to the factory and fail on the first get(). The order below follows the dependency
   * chain: Application, credentials, config, HTTP stack, interceptors, services, then repositories
   * and presenters.
   */
  private void initialize(final ApiProviders apiProvidersParam,
      final MisnapRemoteDepositCaptureModule misnapRemoteDepositCaptureModuleParam,
      final NavigationModule navigationModuleParam, final ApiModule apiModuleParam,
      final AppModule appModuleParam, final RouteModule routeModuleParam,
      final FlutterRemoteDepositModule flutterRemoteDepositModuleParam) {
    // Everything derived from the Application waits on this provider, so it is assigned first.
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideClientIdProvider = DoubleCheck.provider(ApiModule_ProvideClientIdFactory.create(apiModuleParam, provideApplicationProvider));
    this.provideClientSecretProvider = DoubleCheck.provider(ApiModule_ProvideClientSecretFactory.create(apiModuleParam, provideApplicationProvider));
    // The application context comes from AppModule on its own; it does not go through the
    // Application provider above.
    this.applicationContextProvider = DoubleCheck.provider(AppModule_ApplicationContextFactory.create(appModuleParam));
    // The only use of ApiProviders: its factory keeps the module and the context provider, and the
    // module is not stored on the component.
    this.oauthStoreProvider = DoubleCheck.provider(ApiProviders_OauthStoreFactory.create(apiProvidersParam, applicationContextProvider));
    this.provideConfigHelperProvider = DoubleCheck.provider(AppModule_ProvideConfigHelperFactory.create(appModuleParam, provideApplicationProvider));
    // The base URL depends on ConfigHelper, which depends on the Application, so both must be in
    // place before the HTTP client and Retrofit below.
    this.provideBaseUrlProvider = DoubleCheck.provider(ApiModule_ProvideBaseUrlFactory.create(apiModuleParam, provideConfigHelperProvider));
    // The client takes both the context and base URL providers; Retrofit at the next step needs
    // this client, the same URL and the Gson provider.
    this.okHttpClientProvider = DoubleCheck.provider(ApiModule_OkHttpClientFactory.create(apiModuleParam, applicationContextProvider, provideBaseUrlProvider));
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(apiModuleParam));
    this.retrofitProvider = DoubleCheck.provider(ApiModule_RetrofitFactory.create(apiModuleParam, okHttpClientProvider, provideBaseUrlProvider, provideGsonProvider));
    this.provideForegroundActivityTrackerProvider = DoubleCheck.provider(AppModule_ProvideForegroundActivityTrackerFactory.create(appModuleParam, provideApplicationProvider));
    this.configurationProvider = DoubleCheck.provider(AppModule_ConfigurationFactory.create(appModuleParam));
    // Left unscoped, like the device repository on the next line, so the user agent interceptor's
    // factory can pull a new DeviceRepository and BiometricManager through them.
    this.provideBiometricManagerProvider = AppModule_ProvideBiometricManagerFactory.create(appModuleParam, applicationContextProvider);
    this.deviceRepositoryProvider = DeviceRepository_Factory.create(applicationContextProvider, provideBiometricManagerProvider);
    this.userAgentInterceptorProvider = DoubleCheck.provider(ApiModule_UserAgentInterceptorFactory.create(apiModuleParam, applicationContextProvider, deviceRepositoryProvider));
    // The Iron chain is wired without DoubleCheck at every level, ending in
    // accessTokenIronProvider, which feeds the OAuth interceptor, store-token interceptor and
    // biometric prompt presenter.
    this.ironConverterFactoryProvider = ApiModule_IronConverterFactoryFactory.create(apiModuleParam, provideGsonProvider);
    this.furnaceProvider = ApiModule_FurnaceFactory.create(apiModuleParam, ironConverterFactoryProvider);
    this.ironCipherProvider = ApiModule_IronCipherFactory.create(apiModuleParam, applicationContextProvider);
    this.ironStorageProvider = ApiModule_IronStorageFactory.create(apiModuleParam, applicationContextProvider);
    this.accessTokenIronProvider = ApiModule_AccessTokenIronFactory.create(apiModuleParam, furnaceProvider, ironCipherProvider, ironStorageProvider);
    // The OAuth interceptor needs the credentials, the Iron token provider, the Application and
    // the OauthStore, all assigned above; it is cached, so one interceptor serves every service.
    this.oAuthInterceptorProvider = DoubleCheck.provider(ApiModule_OAuthInterceptorFactory.create(apiModuleParam, provideClientIdProvider, provideClientSecretProvider, accessTokenIronProvider, provideApplicationProvider, oauthStoreProvider));
    this.provideLanguageTagProvider = DoubleCheck.provider(ApiModule_ProvideLanguageTagFactory.create(apiModuleParam));
    this.rawJsonInterceptorProvider = DoubleCheck.provider(ApiModule_RawJsonInterceptorFactory.create(apiModuleParam));
    this.maintenanceInterceptorProvider = DoubleCheck.provider(ApiModule_MaintenanceInterceptorFactory.create(apiModuleParam, applicationContextProvider));
    // Each API service below is built from the shared client and Retrofit plus a chosen set of
    // interceptor providers; which interceptors a service gets is decided here by which providers
    // are passed.
    this.orbfxApiServiceProvider = DoubleCheck.provider(ApiModule_OrbfxApiServiceFactory.create(apiModuleParam, okHttpClientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, provideLanguageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider));
    // NavigationRepo needs the Orbfx API service, so it can only be wired after that provider
    // exists.
    this.navigationRepoProvider = DoubleCheck.provider(NavigationRepo_Factory.create(orbfxApiServiceProvider, provideConfigHelperProvider));
    // The Afx service gets no raw JSON interceptor; the app settings, bill pay and content
    // repositories below all read it.
    this.afxServiceProvider = DoubleCheck.provider(ApiModule_AfxServiceFactory.create(apiModuleParam, okHttpClientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, provideLanguageTagProvider, maintenanceInterceptorProvider));
    this.appSettingsRepositoryProvider = DoubleCheck.provider(ApiModule_AppSettingsRepositoryFactory.create(apiModuleParam, afxServiceProvider, applicationContextProvider, configurationProvider));
    this.postAuthActionRepoProvider = DoubleCheck.provider(ApiModule_PostAuthActionRepoFactory.create(apiModuleParam));
    // The Cufx API service takes the full interceptor set and backs secure messages, bill pay,
    // artifacts and actionable alerts.
    this.cufxApiServiceProvider = DoubleCheck.provider(ApiModule_CufxApiServiceFactory.create(apiModuleParam, okHttpClientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, provideLanguageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider));
    this.secureMessageRepositoryProvider = DoubleCheck.provider(ApiModule_SecureMessageRepositoryFactory.create(apiModuleParam, cufxApiServiceProvider, provideApplicationProvider));
    this.cufxServiceProvider = DoubleCheck.provider(ApiModule_CufxServiceFactory.create(apiModuleParam, okHttpClientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, provideLanguageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider));
    this.orbfxServiceProvider = DoubleCheck.provider(ApiModule_OrbfxServiceFactory.create(apiModuleParam, okHttpClientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, provideLanguageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider));
    // Needs all three services, so it comes after the Orbfx service on the line above.
    this.provideServicesProvider = DoubleCheck.provider(ApiModule_ProvideServicesProviderFactory.create(apiModuleParam, cufxServiceProvider, orbfxServiceProvider, afxServiceProvider));
    this.provideCookieManagerProvider = DoubleCheck.provider(AppModule_ProvideCookieManagerFactory.create(appModuleParam));
    this.oauthGrantRepoProvider = DoubleCheck.provider(ApiModule_OauthGrantRepoFactory.create(apiModuleParam));
    // Built from the context, the Iron token provider and the OauthStore; only the web cookie and
    // OAuth service factories receive it.
    this.storeTokenInterceptorProvider = DoubleCheck.provider(ApiModule_StoreTokenInterceptorFactory.create(apiModuleParam, applicationContextProvider, accessTokenIronProvider, oauthStoreProvider));
    // The web cookie service is the only service given the CookieManager and the only one without
    // a language tag provider.
    this.webCookieServiceProvider = DoubleCheck.provider(ApiModule_WebCookieServiceFactory.create(apiModuleParam, okHttpClientProvider, retrofitProvider, provideCookieManagerProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, storeTokenInterceptorProvider, maintenanceInterceptorProvider));
    // UserInfoRepository reads through the web cookie service, so it must follow that provider.
    this.userInfoRepositoryProvider = DoubleCheck.provider(UserInfoRepository_Factory.create(webCookieServiceProvider, applicationContextProvider));
    // Bill pay combines the Cufx API service, the Afx service and the context, all assigned above.
    this.billPayRepositoryProvider = DoubleCheck.provider(ApiModule_BillPayRepositoryFactory.create(apiModuleParam, cufxApiServiceProvider, afxServiceProvider, applicationContextProvider));
    this.accountSettingsRepoProvider = DoubleCheck.provider(AccountSettingsRepo_Factory.create(orbfxApiServiceProvider));
    this.contentRepositoryProvider = DoubleCheck.provider(ApiModule_ContentRepositoryFactory.create(apiModuleParam, afxServiceProvider));
    this.remoteDepositSettingsRepoProvider = DoubleCheck.provider(RemoteDepositSettingsRepo_Factory.create(orbfxApiServiceProvider));
    // The OAuth service takes the store-token interceptor in addition to the interceptors the
    // other full services get.
    this.oauthServiceProvider = DoubleCheck.provider(ApiModule_OauthServiceFactory.create(apiModuleParam, okHttpClientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, storeTokenInterceptorProvider, provideLanguageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider));
    this.oauthRepositoryProvider = DoubleCheck.provider(ApiModule_OauthRepositoryFactory.create(apiModuleParam, oauthServiceProvider, applicationContextProvider));
    // Unscoped: each get() calls AppModule again, and the opt-in and digital ID presenters receive
    // this provider.
    this.provideUserRepositoryProvider = AppModule_ProvideUserRepositoryFactory.create(appModuleParam, applicationContextProvider);
    this.biometricOptInPresenterProvider = BiometricOptInPresenter_Factory.create(provideUserRepositoryProvider);
    this.oauthRefreshTokenUseCaseProvider = OauthRefreshTokenUseCase_Factory.create(oauthRepositoryProvider);
    // Needs six providers, including the unscoped refresh use case on the line above; left
    // unscoped itself, so each get() makes a new presenter.
    this.biometricPromptPresenterProvider = BiometricPromptPresenter_Factory.create(oauthStoreProvider, accessTokenIronProvider, webCookieServiceProvider, provideClientIdProvider, provideClientSecretProvider, oauthRefreshTokenUseCaseProvider);
    this.artifactRepoProvider = DoubleCheck.provider(ArtifactRepo_Factory.create(cufxApiServiceProvider, provideApplicationProvider));
    // Like the Afx service, the digital ID service is built without the raw JSON interceptor; its
    // repository follows on the next line.
    this.digitalIdServiceProvider = DoubleCheck.provider(ApiModule_DigitalIdServiceFactory.create(apiModuleParam, okHttpClientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, provideLanguageTagProvider, maintenanceInterceptorProvider));
    this.digitalIdRepositoryProvider = DoubleCheck.provider(ApiModule_DigitalIdRepositoryFactory.create(apiModuleParam, digitalIdServiceProvider, applicationContextProvider));
    // Each presenter factory is wired before its Factory_Impl, because the Impl wraps that
    // instance.
    this.digitalIdOnboardingPresenterProvider = DigitalIdOnboardingPresenter_Factory.create(digitalIdRepositoryProvider, provideUserRepositoryProvider);
    this.digitalIdOnboardingFactoryProvider = DigitalIdOnboardingPresenter_Factory_Impl.create(digitalIdOnboardingPresenterProvider);
    // The settings presenter also reads Configuration, whose cached provider was assigned earlier
    // in this method.
    this.digitalIdSettingsPresenterProvider = DigitalIdSettingsPresenter_Factory.create(configurationProvider, digitalIdRepositoryProvider, provideUserRepositoryProvider);
    this.digitalIdSettingsFactoryProvider = DigitalIdSettingsPresenter_Factory_Impl.create(digitalIdSettingsPresenterProvider);
    this.digitalIdVerificationPresenterProvider = DigitalIdVerificationPresenter_Factory.create(configurationProvider, digitalIdRepositoryProvider);
    this.digitalIdVerificationFactoryProvider = DigitalIdVerificationPresenter_Factory_Impl.create(digitalIdVerificationPresenterProvider);
  }

  /**
   * Gives the token service plugin its own RealAccessTokenProvider; injecting the plugin twice
   * gives it a second, separate provider object.
   */
  private NortariaTokenServicePlugin injectNortariaTokenServicePlugin(
      NortariaTokenServicePlugin instance) {
    NortariaTokenServicePlugin_MembersInjector.injectAccessTokenProvider(instance, realAccessTokenProvider());
    return instance;
  }

  /**
   * The tracker is the shared cached instance, while routes() builds a new immutable set for this
   * plugin.
   */
  private NortariaCaptureMisnapPlugin injectNortariaCaptureMisnapPlugin(
      NortariaCaptureMisnapPlugin instance) {
    NortariaCaptureMisnapPlugin_MembersInjector.injectForegroundActivityTracker(instance, provideForegroundActivityTrackerProvider.get());
    NortariaCaptureMisnapPlugin_MembersInjector.injectRoutes(instance, routes());
    return instance;
  }

  /**
   * Each call to a helper here builds a new object, so the PinRepo, Iron<AccessToken>,
   * BiometricManager and listener set given to the application are not shared with any activity;
   * only the OauthStore is the shared one.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplication_MembersInjector.injectUserRepository(instance, userRepository());
    MainApplication_MembersInjector.injectBiometricManager(instance, biometricManager());
    MainApplication_MembersInjector.injectPinRepo(instance, pinRepo());
    MainApplication_MembersInjector.injectUpdateGooglePlayServicesUseCase(instance, updateGooglePlayServicesUseCase());
    MainApplication_MembersInjector.injectAccessTokenIron(instance, ironOfAccessToken());
    MainApplication_MembersInjector.injectOauthStore(instance, oauthStoreProvider.get());
    MainApplication_MembersInjector.injectOnAppCreateListeners(instance, setOfOnAppCreateListener());
    return instance;
  }

  /**
   * Base-class fields are set first through BaseOrbActivity's injector, then MainActivity's own;
   * several types are injected twice into separate fields. The cached ones, app settings,
   * post-auth and secure message repositories, get the same object both times, while the clear
   * navigation use case and session end provider are built anew each time.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // These seven base fields are set the same way, in the same order, for every BaseOrbActivity
    // subclass in this component.
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    // Receives the bundled services here, while OkHttpClient, the cookie manager and the grant
    // repository later in the method are also cached objects shared with other targets.
    MainActivity_MembersInjector.injectMServices(instance, provideServicesProvider.get());
    MainActivity_MembersInjector.injectPinRepo(instance, pinRepo());
    MainActivity_MembersInjector.injectMCookieManager(instance, provideCookieManagerProvider.get());
    MainActivity_MembersInjector.injectOauthGrantRepo(instance, oauthGrantRepoProvider.get());
    MainActivity_MembersInjector.injectUserRepository(instance, userRepository());
    // SnapshotSettingsRepo is built with its no-argument constructor at each injection, so it is
    // never shared between targets.
    MainActivity_MembersInjector.injectSnapshotSettingsRepo(instance, new SnapshotSettingsRepo());
    MainActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    MainActivity_MembersInjector.injectClearUserInfoUseCase(instance, clearUserInfoUseCase());
    MainActivity_MembersInjector.injectClearBillPayCacheUseCase(instance, clearBillPayCacheUseCase());
    MainActivity_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    MainActivity_MembersInjector.injectBiometricManager(instance, biometricManager());
    MainActivity_MembersInjector.injectAccountListPaymentInfoAccountTypesUseCase(instance, accountListPaymentInfoAccountTypesUseCase());
    MainActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    MainActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    MainActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    // This SessionEndProvider is a separate object from the one set through the base injector
    // above.
    MainActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    MainActivity_MembersInjector.injectConfiguration(instance, configurationProvider.get());
    MainActivity_MembersInjector.injectAccessTokenIron(instance, ironOfAccessToken());
    MainActivity_MembersInjector.injectOauthStore(instance, oauthStoreProvider.get());
    return instance;
  }

  /**
   * Alongside the base fields, gets the shared client and OauthStore, plus a new BiometricManager,
   * UserRepository, PinRepo and Iron<AccessToken> built for this injection.
   */
  private InterimAuthenticationActivity injectInterimAuthenticationActivity(
      InterimAuthenticationActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    InterimAuthenticationActivity_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    InterimAuthenticationActivity_MembersInjector.injectBiometricManager(instance, biometricManager());
    InterimAuthenticationActivity_MembersInjector.injectUserRepository(instance, userRepository());
    InterimAuthenticationActivity_MembersInjector.injectPinRepo(instance, pinRepo());
    InterimAuthenticationActivity_MembersInjector.injectAccessTokenIron(instance, ironOfAccessToken());
    InterimAuthenticationActivity_MembersInjector.injectOauthStore(instance, oauthStoreProvider.get());
    return instance;
  }

  /**
   * Fills only the fields BaseOrbActivity declares; subclass fields stay untouched when a subclass
   * is passed to this path.
   */
  private BaseOrbActivity injectBaseOrbActivity(BaseOrbActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    return instance;
  }

  /**
   * Its secure message repository is set twice, once per injector, and both fields receive the
   * same cached repository.
   */
  private StarterActivity injectStarterActivity(StarterActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    StarterActivity_MembersInjector.injectSnapshotSettingsRepo(instance, new SnapshotSettingsRepo());
    StarterActivity_MembersInjector.injectMServicesProvider(instance, provideServicesProvider.get());
    StarterActivity_MembersInjector.injectOkHttpClient(instance, okHttpClientProvider.get());
    StarterActivity_MembersInjector.injectCufxApiService(instance, cufxApiServiceProvider.get());
    StarterActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    return instance;
  }

  /**
   * SnapshotActivity gets only the shared ConfigHelper; it goes through no BaseOrbActivity
   * injector.
   */
  private SnapshotActivity injectSnapshotActivity(SnapshotActivity instance) {
    SnapshotActivity_MembersInjector.injectConfig(instance, provideConfigHelperProvider.get());
    return instance;
  }

  /**
   * The post-auth repository is set in both the base and the subclass field, each time to the same
   * cached object.
   */
  private AccountListActivity injectAccountListActivity(AccountListActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    AccountListActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    return instance;
  }

  /**
   * The alert repository and AccountRepo are built for this view model alone; the app settings
   * repository is the shared one.
   */
  private AccountListFragmentViewModel injectAccountListFragmentViewModel(
      AccountListFragmentViewModel instance) {
    AccountListFragmentViewModel_MembersInjector.injectActionableAlertRepo(instance, actionableAlertRepository());
    AccountListFragmentViewModel_MembersInjector.injectAccountRepo(instance, accountRepo());
    AccountListFragmentViewModel_MembersInjector.injectMAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Combines the shared Orbfx API service, config and app settings with a new UserRepository,
   * BiometricManager and GetUserInfoUseCase.
   */
  private SettingsFragmentViewModel injectSettingsFragmentViewModel(
      SettingsFragmentViewModel instance) {
    SettingsFragmentViewModel_MembersInjector.injectOrbfxApiService(instance, orbfxApiServiceProvider.get());
    SettingsFragmentViewModel_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    SettingsFragmentViewModel_MembersInjector.injectMUserRepository(instance, userRepository());
    SettingsFragmentViewModel_MembersInjector.injectBiometricManager(instance, biometricManager());
    SettingsFragmentViewModel_MembersInjector.injectGetUserInfoUseCase(instance, getUserInfoUseCase());
    SettingsFragmentViewModel_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets its own AccountRepo and its own SnapshotSettingsRepo.
   */
  private SnapshotSettingsActivityViewModel injectSnapshotSettingsActivityViewModel(
      SnapshotSettingsActivityViewModel instance) {
    SnapshotSettingsActivityViewModel_MembersInjector.injectAccountRepo(instance, accountRepo());
    SnapshotSettingsActivityViewModel_MembersInjector.injectSnapshotSettingsRepo(instance, new SnapshotSettingsRepo());
    return instance;
  }

  /**
   * Base ContentActivityViewModel fields are set first, then the snapshot fields, each with
   * objects built for this view model except the shared content and post-auth repositories.
   */
  private SnapshotActivityViewModel injectSnapshotActivityViewModel(
      SnapshotActivityViewModel instance) {
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    SnapshotActivityViewModel_MembersInjector.injectBiometricManager(instance, biometricManager());
    SnapshotActivityViewModel_MembersInjector.injectUserRepository(instance, userRepository());
    SnapshotActivityViewModel_MembersInjector.injectAccountRepo(instance, accountRepo());
    SnapshotActivityViewModel_MembersInjector.injectSnapshotSettingsRepo(instance, new SnapshotSettingsRepo());
    SnapshotActivityViewModel_MembersInjector.injectPinRepo(instance, pinRepo());
    SnapshotActivityViewModel_MembersInjector.injectActionableAlertRepo(instance, actionableAlertRepository());
    return instance;
  }

  /**
   * Content base fields first, then a new FetchAccountSettingsUseCase over the shared settings
   * repository.
   */
  private AccountListActivityViewModel injectAccountListActivityViewModel(
      AccountListActivityViewModel instance) {
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    AccountListActivityViewModel_MembersInjector.injectFetchAccountSettings(instance, fetchAccountSettingsUseCase());
    return instance;
  }

  /**
   * The PinRepo here is separate from the ones held by any activity or fragment.
   */
  private PinSettingsActivityViewModel injectPinSettingsActivityViewModel(
      PinSettingsActivityViewModel instance) {
    PinSettingsActivityViewModel_MembersInjector.injectPinRepo(instance, pinRepo());
    return instance;
  }

  /**
   * Gets only the seven base fields; the digital ID settings presenter comes through
   * digitalIdSettingsFactory() instead.
   */
  private DigitalIdSettingsActivity injectDigitalIdSettingsActivity(
      DigitalIdSettingsActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    return instance;
  }

  /**
   * Only a new SnapshotSettingsRepo is injected.
   */
  private SnapshotOnboardingActivityViewModel injectSnapshotOnboardingActivityViewModel(
      SnapshotOnboardingActivityViewModel instance) {
    SnapshotOnboardingActivityViewModel_MembersInjector.injectSnapshotSettingsRepo(instance, new SnapshotSettingsRepo());
    return instance;
  }

  /**
   * Mixes cached objects, the app settings and remote deposit settings repositories and the
   * activity tracker, with new use cases and newly built widget and route sets.
   */
  private DrawerUtils injectDrawerUtils(DrawerUtils instance) {
    DrawerUtils_MembersInjector.injectGetNavigationUseCase(instance, getNavigationUseCase());
    DrawerUtils_MembersInjector.injectGetUserInfoUseCase(instance, getUserInfoUseCase());
    DrawerUtils_MembersInjector.injectMAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    DrawerUtils_MembersInjector.injectRemoteDepositSettingsRepo(instance, remoteDepositSettingsRepoProvider.get());
    DrawerUtils_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    DrawerUtils_MembersInjector.injectRoutes(instance, routes());
    DrawerUtils_MembersInjector.injectActivityTracker(instance, provideForegroundActivityTrackerProvider.get());
    return instance;
  }

  /**
   * Only a new GetUserInfoUseCase is injected.
   */
  private WebViewToolbarUtils injectWebViewToolbarUtils(WebViewToolbarUtils instance) {
    WebViewToolbarUtils_MembersInjector.injectGetUserInfoUseCase(instance, getUserInfoUseCase());
    return instance;
  }

  /**
   * Receives a new BiometricManager, DeviceRepository, SnapshotSettingsRepo, UserRepository and
   * PinRepo, and the shared NavigationRepo.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    WebViewFragment_MembersInjector.injectBiometricManager(instance, biometricManager());
    WebViewFragment_MembersInjector.injectDeviceRepository(instance, deviceRepository());
    WebViewFragment_MembersInjector.injectSnapshotSettingsRepo(instance, new SnapshotSettingsRepo());
    WebViewFragment_MembersInjector.injectUserRepository(instance, userRepository());
    WebViewFragment_MembersInjector.injectPinRepo(instance, pinRepo());
    WebViewFragment_MembersInjector.injectNavRepo(instance, navigationRepoProvider.get());
    return instance;
  }

  /**
   * Base WebViewFragment fields first, then the auth-specific ones; pinRepo() is called once for
   * each injector, so the two PinRepo fields hold different objects.
   */
  private AuthWebViewFragment injectAuthWebViewFragment(AuthWebViewFragment instance) {
    WebViewFragment_MembersInjector.injectBiometricManager(instance, biometricManager());
    WebViewFragment_MembersInjector.injectDeviceRepository(instance, deviceRepository());
    WebViewFragment_MembersInjector.injectSnapshotSettingsRepo(instance, new SnapshotSettingsRepo());
    WebViewFragment_MembersInjector.injectUserRepository(instance, userRepository());
    WebViewFragment_MembersInjector.injectPinRepo(instance, pinRepo());
    WebViewFragment_MembersInjector.injectNavRepo(instance, navigationRepoProvider.get());
    // The grant repository, OAuth service, client id, client secret and OauthStore are cached,
    // while the generate-token use case and token Iron are built for this fragment.
    AuthWebViewFragment_MembersInjector.injectOauthGrantRepo(instance, oauthGrantRepoProvider.get());
    AuthWebViewFragment_MembersInjector.injectOauthService(instance, oauthServiceProvider.get());
    AuthWebViewFragment_MembersInjector.injectPinRepo(instance, pinRepo());
    AuthWebViewFragment_MembersInjector.injectOauthGenerateTokenUseCase(instance, oauthGenerateTokenUseCase());
    AuthWebViewFragment_MembersInjector.injectClientId(instance, provideClientIdProvider.get());
    AuthWebViewFragment_MembersInjector.injectClientSecret(instance, provideClientSecretProvider.get());
    AuthWebViewFragment_MembersInjector.injectTokenIron(instance, ironOfAccessToken());
    AuthWebViewFragment_MembersInjector.injectOauthStore(instance, oauthStoreProvider.get());
    return instance;
  }

  /**
   * The presenter arrives as a Provider, so the activity decides when each presenter instance is
   * made.
   */
  private BiometricOptInActivity injectBiometricOptInActivity(BiometricOptInActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    BiometricOptInActivity_MembersInjector.injectBiometricOptInPresenterProvider(instance, biometricOptInPresenterProvider);
    return instance;
  }

  /**
   * Same base fields, and again a presenter Provider that builds a new presenter per get().
   */
  private BiometricPromptActivity injectBiometricPromptActivity(BiometricPromptActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    BiometricPromptActivity_MembersInjector.injectBiometricPromptPresenterProvider(instance, biometricPromptPresenterProvider);
    return instance;
  }

  /**
   * Only a new UserRepository is injected.
   */
  private PinOptInActivityViewModel injectPinOptInActivityViewModel(
      PinOptInActivityViewModel instance) {
    PinOptInActivityViewModel_MembersInjector.injectUserRepository(instance, userRepository());
    return instance;
  }

  /**
   * Only the shared ConfigHelper; no base activity injection takes place here.
   */
  private PinPromptActivity injectPinPromptActivity(PinPromptActivity instance) {
    PinPromptActivity_MembersInjector.injectConfig(instance, provideConfigHelperProvider.get());
    return instance;
  }

  /**
   * The PinRepo, Iron<AccessToken> and refresh use case are new for this view model; the web
   * cookie service, credentials and OauthStore are the shared ones.
   */
  private PinPromptActivityViewModel injectPinPromptActivityViewModel(
      PinPromptActivityViewModel instance) {
    PinPromptActivityViewModel_MembersInjector.injectPinRepo(instance, pinRepo());
    PinPromptActivityViewModel_MembersInjector.injectAccessTokenIron(instance, ironOfAccessToken());
    PinPromptActivityViewModel_MembersInjector.injectOauthRefreshTokenUseCase(instance, oauthRefreshTokenUseCase());
    PinPromptActivityViewModel_MembersInjector.injectWebCookieService(instance, webCookieServiceProvider.get());
    PinPromptActivityViewModel_MembersInjector.injectClientId(instance, provideClientIdProvider.get());
    PinPromptActivityViewModel_MembersInjector.injectClientSecret(instance, provideClientSecretProvider.get());
    PinPromptActivityViewModel_MembersInjector.injectOauthStore(instance, oauthStoreProvider.get());
    return instance;
  }

  /**
   * Content base fields, then the widget set, the shared Orbfx service and a new Airship
   * registration use case.
   */
  private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    MainActivityViewModel_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    MainActivityViewModel_MembersInjector.injectOrbfxService(instance, orbfxServiceProvider.get());
    MainActivityViewModel_MembersInjector.injectRegisterAirshipUseCase(instance, registerAirshipUseCase());
    return instance;
  }

  /**
   * Only the content repository is shared; the BiometricManager, PinRepo and UserRepository are
   * new objects.
   */
  private InterstitialActivityViewModel injectInterstitialActivityViewModel(
      InterstitialActivityViewModel instance) {
    InterstitialActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    InterstitialActivityViewModel_MembersInjector.injectBiometricManager(instance, biometricManager());
    InterstitialActivityViewModel_MembersInjector.injectPinRepo(instance, pinRepo());
    InterstitialActivityViewModel_MembersInjector.injectUserRepository(instance, userRepository());
    return instance;
  }

  /**
   * The app settings repository is set through both injectors and receives the same cached object;
   * the DeviceRepository is new.
   */
  private ExternalWebViewActivity injectExternalWebViewActivity(ExternalWebViewActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    ExternalWebViewActivity_MembersInjector.injectDeviceRepository(instance, deviceRepository());
    ExternalWebViewActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * All five use cases wrap the same cached BillPayRepository, so a cache cleared through one is
   * the cache the others read.
   */
  private QuickBillPayActivityViewModel injectQuickBillPayActivityViewModel(
      QuickBillPayActivityViewModel instance) {
    QuickBillPayActivityViewModel_MembersInjector.injectGetPayeeSortUseCase(instance, getPayeeSortUseCase());
    QuickBillPayActivityViewModel_MembersInjector.injectSetPayeeSortUseCase(instance, setPayeeSortUseCase());
    QuickBillPayActivityViewModel_MembersInjector.injectGetBillPayeesUseCase(instance, getBillPayeesUseCase());
    QuickBillPayActivityViewModel_MembersInjector.injectGetProviderSettingsBillPayUseCase(instance, getProviderSettingsBillPayUseCase());
    QuickBillPayActivityViewModel_MembersInjector.injectClearBillPayCacheUseCase(instance, clearBillPayCacheUseCase());
    return instance;
  }

  /**
   * Content base fields first, then a new message use case, a new AccountRepo and a newly built
   * widget set.
   */
  private AccountDetailActivityViewModel injectAccountDetailActivityViewModel(
      AccountDetailActivityViewModel instance) {
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    AccountDetailActivityViewModel_MembersInjector.injectGetAccountMessageUseCase(instance, getAccountMessageUseCase());
    AccountDetailActivityViewModel_MembersInjector.injectAccountRepo(instance, accountRepo());
    AccountDetailActivityViewModel_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    return instance;
  }

  /**
   * The three payment use cases share the one cached BillPayRepository.
   */
  private PayeeViewModel injectPayeeViewModel(PayeeViewModel instance) {
    PayeeViewModel_MembersInjector.injectGetPaymentCalendarUseCase(instance, getPaymentCalendarUseCase());
    PayeeViewModel_MembersInjector.injectSubmitPaymentUseCase(instance, submitPaymentUseCase());
    PayeeViewModel_MembersInjector.injectGetBillPayMFAPartyListUseCase(instance, getBillPayMFAPartyListUseCase());
    return instance;
  }

  /**
   * Check images come through the shared ArtifactRepo; the memo use case reads the shared account
   * settings repository.
   */
  private TransactionDetailFragmentViewModel injectTransactionDetailFragmentViewModel(
      TransactionDetailFragmentViewModel instance) {
    TransactionDetailFragmentViewModel_MembersInjector.injectGetCheckImagesUseCase(instance, getCheckImagesUseCase());
    TransactionDetailFragmentViewModel_MembersInjector.injectTransactionMemoEnabledUseCase(instance, transactionMemoEnabledUseCase());
    TransactionDetailFragmentViewModel_MembersInjector.injectOrbfxApiService(instance, orbfxApiServiceProvider.get());
    return instance;
  }

  /**
   * Sets only the refresh use case field, with a new use case over the shared OauthRepository.
   */
  private OAuthInterceptor injectOAuthInterceptor(OAuthInterceptor instance) {
    OAuthInterceptor_MembersInjector.injectMOauthRefreshTokenUseCase(instance, oauthRefreshTokenUseCase());
    return instance;
  }

  /**
   * Only the cached AppSettingsRepository is injected.
   */
  private StarterActivityViewModel injectStarterActivityViewModel(StarterActivityViewModel instance) {
    StarterActivityViewModel_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the base activity fields; its presenter comes through digitalIdOnboardingFactory().
   */
  private DigitalIdOnboardingActivity injectDigitalIdOnboardingActivity(
      DigitalIdOnboardingActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    return instance;
  }

  /**
   * Only the shared post-auth repository is injected.
   */
  private DigitalIdVerificationFragment injectDigitalIdVerificationFragment(
      DigitalIdVerificationFragment instance) {
    DigitalIdVerificationFragment_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    return instance;
  }

  /**
   * Gets a new payment-type use case over the shared account settings repository.
   */
  private AccountListFragment injectAccountListFragment(AccountListFragment instance) {
    AccountListFragment_MembersInjector.injectAccountListPaymentInfoAccountTypesUseCase(instance, accountListPaymentInfoAccountTypesUseCase());
    return instance;
  }

  private AccountDetailFragment injectAccountDetailFragment(AccountDetailFragment instance) {
    AccountDetailFragment_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    return instance;
  }

  /**
   * Only the shared AccountSettingsRepo is injected.
   */
  private AccountDetailFragmentViewModel injectAccountDetailFragmentViewModel(
      AccountDetailFragmentViewModel instance) {
    AccountDetailFragmentViewModel_MembersInjector.injectAccountSettingsRepo(instance, accountSettingsRepoProvider.get());
    return instance;
  }

  /**
   * Fills only the two base content fields; a subclass passed to this path keeps its own fields
   * unset.
   */
  private ContentActivityViewModel injectContentActivityViewModel(ContentActivityViewModel instance) {
    ContentActivityViewModel_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    ContentActivityViewModel_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    return instance;
  }

  /**
   * The settings repository and tracker are shared; routes() builds a new set for this fragment.
   */
  private DepositCheckFragment injectDepositCheckFragment(DepositCheckFragment instance) {
    DepositCheckFragment_MembersInjector.injectRemoteDepositSettingsRepo(instance, remoteDepositSettingsRepoProvider.get());
    DepositCheckFragment_MembersInjector.injectForegroundActivityTracker(instance, provideForegroundActivityTrackerProvider.get());
    DepositCheckFragment_MembersInjector.injectRoutes(instance, routes());
    return instance;
  }

  /**
   * Base fields, then the shared tracker and a newly built route set.
   */
  private WidgetRouteActivity injectWidgetRouteActivity(WidgetRouteActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, provideConfigHelperProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCase());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, setOfWidgetInfo());
    WidgetRouteActivity_MembersInjector.injectForegroundActivityTracker(instance, provideForegroundActivityTrackerProvider.get());
    WidgetRouteActivity_MembersInjector.injectRoutes(instance, routes());
    return instance;
  }

  /**
   * Each public inject overload only delegates to its private helper; Java picks the overload from
   * the argument's declared type at compile time.
   */
  @Override
  public void inject(NortariaTokenServicePlugin plugin) {
    injectNortariaTokenServicePlugin(plugin);
  }

  @Override
  public void inject(NortariaCaptureMisnapPlugin plugin) {
    injectNortariaCaptureMisnapPlugin(plugin);
  }

  /**
   * Fills MainApplication's fields; any object it needs later must already be in the graph when
   * this runs.
   */
  @Override
  public void inject(final MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  @Override
  public void inject(final MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(final InterimAuthenticationActivity interimAuthenticationActivity) {
    injectInterimAuthenticationActivity(interimAuthenticationActivity);
  }

  /**
   * An activity passed with a static type of BaseOrbActivity lands here even when it is a
   * subclass, so only the base fields are filled and the subclass fields stay empty.
   */
  @Override
  public void inject(final BaseOrbActivity baseOrbActivity) {
    injectBaseOrbActivity(baseOrbActivity);
  }

  @Override
  public void inject(final StarterActivity starterActivity) {
    injectStarterActivity(starterActivity);
  }

  @Override
  public void inject(final SnapshotActivity snapshotActivity) {
    injectSnapshotActivity(snapshotActivity);
  }

  @Override
  public void inject(final AccountListActivity accountListActivity) {
    injectAccountListActivity(accountListActivity);
  }

  @Override
  public void inject(final AccountListFragmentViewModel accountListFragmentViewModel) {
    injectAccountListFragmentViewModel(accountListFragmentViewModel);
  }

  @Override
  public void inject(final SettingsFragmentViewModel settingsFragmentViewModel) {
    injectSettingsFragmentViewModel(settingsFragmentViewModel);
  }

  @Override
  public void inject(final SnapshotSettingsActivityViewModel snapshotSettingsActivityViewModel) {
    injectSnapshotSettingsActivityViewModel(snapshotSettingsActivityViewModel);
  }

  @Override
  public void inject(final SnapshotActivityViewModel snapshotActivityViewModel) {
    injectSnapshotActivityViewModel(snapshotActivityViewModel);
  }

  @Override
  public void inject(final AccountListActivityViewModel accountListActivityViewModel) {
    injectAccountListActivityViewModel(accountListActivityViewModel);
  }

  @Override
  public void inject(final PinSettingsActivityViewModel pinSettingsActivityViewModel) {
    injectPinSettingsActivityViewModel(pinSettingsActivityViewModel);
  }

  @Override
  public void inject(DigitalIdSettingsActivity digitalIdSettingsActivity) {
    injectDigitalIdSettingsActivity(digitalIdSettingsActivity);
  }

  @Override
  public void inject(SnapshotOnboardingActivityViewModel snapshotOnboardingActivityViewModel) {
    injectSnapshotOnboardingActivityViewModel(snapshotOnboardingActivityViewModel);
  }

  @Override
  public void inject(DrawerUtils drawerUtils) {
    injectDrawerUtils(drawerUtils);
  }

  @Override
  public void inject(WebViewToolbarUtils webViewToolbarUtils) {
    injectWebViewToolbarUtils(webViewToolbarUtils);
  }

  /**
   * An AuthWebViewFragment typed as WebViewFragment reaches this overload and gets none of its
   * OAuth fields.
   */
  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(AuthWebViewFragment authWebViewFragment) {
    injectAuthWebViewFragment(authWebViewFragment);
  }

  @Override
  public void inject(BiometricOptInActivity biometricOptInActivity) {
    injectBiometricOptInActivity(biometricOptInActivity);
  }

  @Override
  public void inject(BiometricPromptActivity biometricPromptActivity) {
    injectBiometricPromptActivity(biometricPromptActivity);
  }

  @Override
  public void inject(PinOptInActivity pinOptInActivity) {
    // This class has no member or constructor injection.
  }

  @Override
  public void inject(PinOptInActivityViewModel pinOptInActivityViewModel) {
    injectPinOptInActivityViewModel(pinOptInActivityViewModel);
  }

  @Override
  public void inject(PinPromptActivity pinPromptActivity) {
    injectPinPromptActivity(pinPromptActivity);
  }

  @Override
  public void inject(PinPromptActivityViewModel pinPromptActivityViewModel) {
    injectPinPromptActivityViewModel(pinPromptActivityViewModel);
  }

  @Override
  public void inject(MainActivityViewModel mainActivityViewModel) {
    injectMainActivityViewModel(mainActivityViewModel);
  }

  @Override
  public void inject(InterstitialActivityViewModel interstitialActivityViewModel) {
    injectInterstitialActivityViewModel(interstitialActivityViewModel);
  }

  @Override
  public void inject(ExternalWebViewActivity externalWebViewActivity) {
    injectExternalWebViewActivity(externalWebViewActivity);
  }

  @Override
  public void inject(QuickBillPayActivityViewModel quickBillPayActivityViewModel) {
    injectQuickBillPayActivityViewModel(quickBillPayActivityViewModel);
  }

  @Override
  public void inject(AccountDetailActivityViewModel accountDetailActivityViewModel) {
    injectAccountDetailActivityViewModel(accountDetailActivityViewModel);
  }

  @Override
  public void inject(PayeeViewModel payeeViewModel) {
    injectPayeeViewModel(payeeViewModel);
  }

  @Override
  public void inject(MethodAndDateBottomSheetViewModel methodAndDateBottomSheetViewModel) {
    // This class has no member or constructor injection.
  }

  @Override
  public void inject(
      TransactionDetailFragmentViewModel transactionDetailFragmentViewModel) {
    injectTransactionDetailFragmentViewModel(transactionDetailFragmentViewModel);
  }

  /**
   * Fills only the refresh use case field of the interceptor passed in; the interceptor held by
   * oAuthInterceptorProvider is created separately by ApiModule.
   */
  @Override
  public void inject(OAuthInterceptor oAuthInterceptor) {
    injectOAuthInterceptor(oAuthInterceptor);
  }

  @Override
  public void inject(
      StarterActivityViewModel starterActivityViewModel) {
    injectStarterActivityViewModel(starterActivityViewModel);
  }

  @Override
  public void inject(DigitalIdOnboardingActivity digitalIdOnboardingActivity) {
    injectDigitalIdOnboardingActivity(digitalIdOnboardingActivity);
  }

  @Override
  public void inject(DigitalIdOnboardingFragment digitalIdOnboardingFragment) {
    // This class has no member or constructor injection.
  }

  @Override
  public void inject(DigitalIdVerificationFragment digitalIdVerificationFragment) {
    injectDigitalIdVerificationFragment(digitalIdVerificationFragment);
  }

  @Override
  public void inject(AccountListFragment accountListFragment) {
    injectAccountListFragment(accountListFragment);
  }

  @Override
  public void inject(AccountDetailFragment accountDetailFragment) {
    injectAccountDetailFragment(accountDetailFragment);
  }

  @Override
  public void inject(AccountDetailFragmentViewModel accountDetailFragmentViewModel) {
    injectAccountDetailFragmentViewModel(accountDetailFragmentViewModel);
  }

  /**
   * A subclass typed as ContentActivityViewModel gets only the two content fields here.
   */
  @Override
  public void inject(ContentActivityViewModel contentActivityViewModel) {
    injectContentActivityViewModel(contentActivityViewModel);
  }

  @Override
  public void inject(DepositCheckFragment depositCheckFragment) {
    injectDepositCheckFragment(depositCheckFragment);
  }

  @Override
  public void inject(WidgetRouteActivity widgetRouteActivity) {
    injectWidgetRouteActivity(widgetRouteActivity);
  }

  /**
   * Builds a new ImmutableSet from four modules on every call, in the order Misnap, navigation,
   * route and Flutter remote deposit; iteration keeps that order, and a route equal to one already
   * added is kept only at its first position. The 4 is only a capacity hint.
   */
  @Override
  public Set<Route<?>> routes() {
    return ImmutableSet.<Route<?>>builderWithExpectedSize(4).addAll(MisnapRemoteDepositCaptureModule_ProvideRoutesFactory.provideRoutes(misnapRemoteDepositCaptureModule)).addAll(NavigationModule_RoutesFactory.routes(navigationModule)).addAll(RouteModule_RoutesFactory.routes(routeModule)).addAll(FlutterRemoteDepositModule_ProvideRoutesFactory.provideRoutes(flutterRemoteDepositModule)).build();
  }

  /**
   * Each call returns a new RealAccessTokenProvider, sharing only the cached credentials and
   * OauthStore with other holders.
   */
  @Override
  public AccessTokenProvider accessTokenProvider() {
    return realAccessTokenProvider();
  }

  /**
   * Returns the wrapper from digitalIdOnboardingFactoryProvider, through which callers create
   * onboarding presenters.
   */
  @Override
  public DigitalIdOnboardingPresenter.Factory digitalIdOnboardingFactory() {
    return digitalIdOnboardingFactoryProvider.get();
  }

  /**
   * Returns the wrapper around the settings presenter factory wired in initialize().
   */
  @Override
  public DigitalIdSettingsPresenter.Factory digitalIdSettingsFactory() {
    return digitalIdSettingsFactoryProvider.get();
  }

  /**
   * Returns the wrapper around the verification presenter factory, which reads the cached
   * Configuration and DigitalIdRepository.
   */
  @Override
  public DigitalIdVerificationPresenter.Factory digitalIdVerificationFactory() {
    return digitalIdVerificationFactoryProvider.get();
  }

  /**
   * Holds the module instances until build(); a setter that is never called leaves its field null,
   * and build() fills it with a default.
   */
  public static final class Builder {
    private NavigationModule navigationModule;

    private MisnapRemoteDepositCaptureModule misnapRemoteDepositCaptureModule;

    private RouteModule routeModule;

    private FlutterRemoteDepositModule flutterRemoteDepositModule;

    private ApiProviders apiProviders;

    private AppModule appModule;

    private ApiModule apiModule;

    /**
     * Private, so builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull, which throws NullPointerException,
     * and returns this for chaining.
     */
    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder misnapRemoteDepositCaptureModule(
        MisnapRemoteDepositCaptureModule misnapRemoteDepositCaptureModule) {
      this.misnapRemoteDepositCaptureModule = Preconditions.checkNotNull(misnapRemoteDepositCaptureModule);
      return this;
    }

    /**
     * @deprecated The module is not used by this component; the call only checks for null.
     */
    @Deprecated
    public Builder flutterModule(FlutterModule flutterModule) {
      Preconditions.checkNotNull(flutterModule);
      return this;
    }

    /**
     * @deprecated The module is not used by this component; the call only checks for null.
     */
    @Deprecated
    public Builder tokenModule(TokenModule tokenModule) {
      Preconditions.checkNotNull(tokenModule);
      return this;
    }

    /**
     * Overrides the RouteModule that build() would otherwise create with new RouteModule().
     */
    public Builder routeModule(RouteModule routeModule) {
      this.routeModule = Preconditions.checkNotNull(routeModule);
      return this;
    }

    public Builder flutterRemoteDepositModule(
        FlutterRemoteDepositModule flutterRemoteDepositModule) {
      this.flutterRemoteDepositModule = Preconditions.checkNotNull(flutterRemoteDepositModule);
      return this;
    }

    /**
     * ApiProviders reaches only the OauthStore factory in initialize(), so this is where a custom
     * OauthStore source is supplied.
     */
    public Builder apiProviders(ApiProviders apiProviders) {
      this.apiProviders = Preconditions.checkNotNull(apiProviders);
      return this;
    }

    /**
     * The one required setter; without it build() throws.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Modules with a no-argument constructor are created here when unset; FlutterModule and
     * TokenModule are never stored because the component calls their static provide methods
     * directly.
     */
    public AppComponent build() {
      if (this.navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (this.misnapRemoteDepositCaptureModule == null) {
        this.misnapRemoteDepositCaptureModule = new MisnapRemoteDepositCaptureModule();
      }
      if (this.routeModule == null) {
        this.routeModule = new RouteModule();
      }
      if (this.flutterRemoteDepositModule == null) {
        this.flutterRemoteDepositModule = new FlutterRemoteDepositModule();
      }
      if (this.apiProviders == null) {
        this.apiProviders = new ApiProviders();
      }
      if (this.apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // AppModule has no default: if appModule() was never called, checkBuilderRequirement throws
      // IllegalStateException naming AppModule, and no component is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The constructor takes the modules in its own order, which differs from the order of the
      // Builder's fields; it stores them and runs initialize().
      return new DaggerAppComponent(apiProviders, misnapRemoteDepositCaptureModule, navigationModule, apiModule, appModule, routeModule, flutterRemoteDepositModule);
    }
  }
}
