/*
 * Sets twelve dependencies on a StarterActivity through Dagger's MembersInjector contract. The
 * constructor, reached through create, stores one javax.inject Provider per dependency.
 * injectMembers then calls get() on each provider once and hands the result to a static setter.
 * The first seven values go through the static setters of BaseOrbActivity_MembersInjector, and the
 * last five go through this class's own setters, which write straight into StarterActivity fields.
 * Two providers share the type SecureMessageRepository: one feeds the base injector's setter and
 * the other feeds this class's setter.
 */
package com.nortaria.mobile.orb.activity;

import com.nortaria.android.usecase.navigation.ClearNavigationUseCase;
import com.nortaria.android.widget.WidgetInfo;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.cufx.CufxApiService;
import com.nortaria.api.cufx.SecureMessageRepository;
import com.nortaria.mobile.common.activity.BaseOrbActivity_MembersInjector;
import com.nortaria.mobile.common.config.ConfigHelper;
import com.nortaria.mobile.common.service.ServicesProvider;
import com.nortaria.mobile.common.service.SessionEndProvider;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The only state is the twelve final providers, set once. injectMembers reads nothing else, so one
 * instance can inject any number of activities.
 */
public final class StarterActivity_MembersInjector implements MembersInjector<StarterActivity> {
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  private final Provider<SessionEndProvider> sessionEndProvider;

  /**
   * Supplies the whole Set of WidgetInfo as one value, which injectMembers passes in a single call
   * to the base injector's setter.
   */
  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  private final Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider;

  private final Provider<ServicesProvider> mServicesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CufxApiService> cufxApiServiceProvider;

  /**
   * A second SecureMessageRepository provider, separate from secureMessageRepoProvider. Its value
   * is the one that lands in StarterActivity's own secureMessageRepo field.
   */
  private final Provider<SecureMessageRepository> secureMessageRepoProvider2;

  /**
   * The parameter order is the contract with create. Both SecureMessageRepository parameters have
   * the same type, so swapping them still compiles but routes each value to the other setter.
   */
  public StarterActivity_MembersInjector(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<ServicesProvider> mServicesProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CufxApiService> cufxApiServiceProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider2) {
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.snapshotSettingsRepoProvider = snapshotSettingsRepoProvider;
    this.mServicesProvider = mServicesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.cufxApiServiceProvider = cufxApiServiceProvider;
    this.secureMessageRepoProvider2 = secureMessageRepoProvider2;
  }

  /**
   * Static factory that returns the injector behind the MembersInjector interface, passing its
   * arguments through in the same order.
   */
  public static MembersInjector<StarterActivity> create(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<ServicesProvider> mServicesProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<CufxApiService> cufxApiServiceProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider2) {
    return new StarterActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider,
        appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider,
        sessionEndProvider, supportedWidgetsProvider, snapshotSettingsRepoProvider, mServicesProvider,
        okHttpClientProvider, cufxApiServiceProvider, secureMessageRepoProvider2);
  }

  /**
   * Calls get() exactly once per provider on each call, so the activity receives whatever each
   * provider returns at that moment. The base-class setters run before this class's own. If a
   * provider throws, injection stops there and the later fields stay unset.
   */
  @Override
  public void injectMembers(StarterActivity instance) {
    BaseOrbActivity_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider.get());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    injectSnapshotSettingsRepo(instance, snapshotSettingsRepoProvider.get());
    injectMServicesProvider(instance, mServicesProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectCufxApiService(instance, cufxApiServiceProvider.get());
    injectSecureMessageRepo(instance, secureMessageRepoProvider2.get());
  }

  /**
   * Each static setter assigns a StarterActivity field directly, so those fields must be reachable
   * from this class. Being public and static, the setters let a single field be set without
   * building the injector.
   */
  public static void injectSnapshotSettingsRepo(StarterActivity instance,
      SnapshotSettingsRepo snapshotSettingsRepo) {
    instance.snapshotSettingsRepo = snapshotSettingsRepo;
  }

  public static void injectMServicesProvider(StarterActivity instance,
      ServicesProvider mServicesProvider) {
    instance.mServicesProvider = mServicesProvider;
  }

  public static void injectOkHttpClient(StarterActivity instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectCufxApiService(StarterActivity instance,
      CufxApiService cufxApiService) {
    instance.cufxApiService = cufxApiService;
  }

  /**
   * Sets the activity's own secureMessageRepo field. injectMembers feeds it from
   * secureMessageRepoProvider2, not from the provider used for the base-class setter of the same
   * name.
   */
  public static void injectSecureMessageRepo(StarterActivity instance,
      SecureMessageRepository secureMessageRepo) {
    instance.secureMessageRepo = secureMessageRepo;
  }
}
