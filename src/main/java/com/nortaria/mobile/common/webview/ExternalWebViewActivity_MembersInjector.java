/*
 * Injects dependencies into an ExternalWebViewActivity by taking one value from each of nine
 * providers held since construction. The first seven values go to fields of the base activity
 * through the static setters of BaseOrbActivity_MembersInjector. The last two go to fields
 * declared on ExternalWebViewActivity itself, through the two static setters at the end of this
 * class. AppSettingsRepository is supplied twice: one provider fills the base-class field and a
 * separate provider fills the subclass field.
 */
package com.nortaria.mobile.common.webview;

import com.nortaria.android.app.DeviceRepository;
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

public final class ExternalWebViewActivity_MembersInjector implements MembersInjector<ExternalWebViewActivity> {
  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  private final Provider<SecureMessageRepository> secureMessageRepoProvider;

  private final Provider<SessionEndProvider> sessionEndProvider;

  private final Provider<Set<WidgetInfo>> supportedWidgetsProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  /**
   * Feeds the ExternalWebViewActivity field through this class's own injectAppSettingsRepository.
   * It is separate from appSettingsRepositoryProvider, which goes to the base-class field.
   */
  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider2;

  public ExternalWebViewActivity_MembersInjector(Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider2) {
    this.mConfigProvider = mConfigProvider;
    this.clearNavigationUseCaseProvider = clearNavigationUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
    this.secureMessageRepoProvider = secureMessageRepoProvider;
    this.sessionEndProvider = sessionEndProvider;
    this.supportedWidgetsProvider = supportedWidgetsProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.appSettingsRepositoryProvider2 = appSettingsRepositoryProvider2;
  }

  /**
   * Only forwards to the constructor. The two AppSettingsRepository parameters share a type, so
   * passing them in swapped order still compiles but fills the wrong fields.
   */
  public static MembersInjector<ExternalWebViewActivity> create(
      Provider<ConfigHelper> mConfigProvider,
      Provider<ClearNavigationUseCase> clearNavigationUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider,
      Provider<SecureMessageRepository> secureMessageRepoProvider,
      Provider<SessionEndProvider> sessionEndProvider,
      Provider<Set<WidgetInfo>> supportedWidgetsProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider2) {
    return new ExternalWebViewActivity_MembersInjector(mConfigProvider, clearNavigationUseCaseProvider, appSettingsRepositoryProvider, postAuthActionRepoProvider, secureMessageRepoProvider, sessionEndProvider, supportedWidgetsProvider, deviceRepositoryProvider, appSettingsRepositoryProvider2);
  }

  /**
   * Calls get() on every provider each time it runs, so each injected instance receives freshly
   * requested values.
   */
  @Override
  public void injectMembers(ExternalWebViewActivity instance) {
    // Base-class fields are set first, in the same order as the constructor parameters.
    BaseOrbActivity_MembersInjector.injectMConfig(instance, mConfigProvider.get());
    BaseOrbActivity_MembersInjector.injectClearNavigationUseCase(instance, clearNavigationUseCaseProvider.get());
    BaseOrbActivity_MembersInjector.injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
    BaseOrbActivity_MembersInjector.injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSecureMessageRepo(instance, secureMessageRepoProvider.get());
    BaseOrbActivity_MembersInjector.injectSessionEndProvider(instance, sessionEndProvider.get());
    BaseOrbActivity_MembersInjector.injectSupportedWidgets(instance, supportedWidgetsProvider.get());
    // The subclass fields are filled last, after every base-class field is already set.
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    // This unqualified call resolves to the static method below, not to the base injector's method
    // of the same name, so it sets the subclass field.
    injectAppSettingsRepository(instance, appSettingsRepositoryProvider2.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package and cannot be
   * private.
   */
  public static void injectDeviceRepository(ExternalWebViewActivity instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  /**
   * Shares its name with a base-injector method but writes ExternalWebViewActivity's own
   * appSettingsRepository field.
   */
  public static void injectAppSettingsRepository(ExternalWebViewActivity instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }
}
