/*
 * Fills the dependency fields of an AuthWebViewFragment for Dagger. The constructor or create
 * stores fourteen providers, and injectMembers takes one value from each and writes it onto the
 * fragment. The six fields handled by WebViewFragment_MembersInjector are set first, then the
 * eight OAuth, PIN and token fields through this class's static setters, each of which assigns one
 * field. Each provider is asked once per injectMembers call, so whether two fragments share an
 * object depends on how that binding is scoped where the providers come from.
 */
package com.nortaria.mobile.widgets.authentication;

import androidx.biometric.BiometricManager;

import com.nortaria.android.app.DeviceRepository;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.api.oauth.OauthGenerateTokenUseCase;
import com.nortaria.api.oauth.OauthGrantRepo;
import com.nortaria.api.oauth.OauthService;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.api.repos.NavigationRepo;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;
import com.nortaria.mobile.common.webview.WebViewFragment_MembersInjector;

import dagger.MembersInjector;

import iron.Iron;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * Holds only the providers and no fragment state, so one injector can fill any number of
 * fragments, one injectMembers call each.
 */
public final class AuthWebViewFragment_MembersInjector implements MembersInjector<AuthWebViewFragment> {
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PinRepo> pinRepoProvider;

  private final Provider<NavigationRepo> navRepoProvider;

  private final Provider<OauthGrantRepo> oauthGrantRepoProvider;

  private final Provider<OauthService> oauthServiceProvider;

  /**
   * A second PinRepo provider, separate from pinRepoProvider: this one feeds the pinRepo field
   * that injectPinRepo below assigns, while pinRepoProvider goes to
   * WebViewFragment_MembersInjector; the two get() calls may return the same object or two
   * different ones.
   */
  private final Provider<PinRepo> pinRepoProvider2;

  private final Provider<OauthGenerateTokenUseCase> oauthGenerateTokenUseCaseProvider;

  /**
   * clientIdProvider and clientSecretProvider have the same type and are told apart only by the
   * ClientId and ClientSecret names on the setters below, so swapping them in a call still
   * compiles and swaps the two values.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<String> clientSecretProvider;

  private final Provider<Iron<AccessToken>> tokenIronProvider;

  private final Provider<OauthStore> oauthStoreProvider;

  /**
   * Parameters are stored in the order injectMembers uses them; because PinRepo and String each
   * appear twice, putting two same-typed providers in each other's slots is not caught by the
   * compiler.
   */
  public AuthWebViewFragment_MembersInjector(Provider<BiometricManager> biometricManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinRepo> pinRepoProvider,
      Provider<NavigationRepo> navRepoProvider,
      Provider<OauthGrantRepo> oauthGrantRepoProvider, Provider<OauthService> oauthServiceProvider,
      Provider<PinRepo> pinRepoProvider2,
      Provider<OauthGenerateTokenUseCase> oauthGenerateTokenUseCaseProvider,
      Provider<String> clientIdProvider, Provider<String> clientSecretProvider,
      Provider<Iron<AccessToken>> tokenIronProvider, Provider<OauthStore> oauthStoreProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.snapshotSettingsRepoProvider = snapshotSettingsRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pinRepoProvider = pinRepoProvider;
    this.navRepoProvider = navRepoProvider;
    this.oauthGrantRepoProvider = oauthGrantRepoProvider;
    this.oauthServiceProvider = oauthServiceProvider;
    this.pinRepoProvider2 = pinRepoProvider2;
    this.oauthGenerateTokenUseCaseProvider = oauthGenerateTokenUseCaseProvider;
    this.clientIdProvider = clientIdProvider;
    this.clientSecretProvider = clientSecretProvider;
    this.tokenIronProvider = tokenIronProvider;
    this.oauthStoreProvider = oauthStoreProvider;
  }

  /**
   * Used in place of the constructor; it passes all fourteen providers through in the same order
   * and checks none of them, so a null provider only fails later, when injectMembers calls get()
   * on it.
   */
  public static MembersInjector<AuthWebViewFragment> create(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinRepo> pinRepoProvider,
      Provider<NavigationRepo> navRepoProvider,
      Provider<OauthGrantRepo> oauthGrantRepoProvider, Provider<OauthService> oauthServiceProvider,
      Provider<PinRepo> pinRepoProvider2,
      Provider<OauthGenerateTokenUseCase> oauthGenerateTokenUseCaseProvider,
      Provider<String> clientIdProvider, Provider<String> clientSecretProvider,
      Provider<Iron<AccessToken>> tokenIronProvider, Provider<OauthStore> oauthStoreProvider) {
    return new AuthWebViewFragment_MembersInjector(biometricManagerProvider, deviceRepositoryProvider, snapshotSettingsRepoProvider, userRepositoryProvider, pinRepoProvider, navRepoProvider, oauthGrantRepoProvider, oauthServiceProvider, pinRepoProvider2, oauthGenerateTokenUseCaseProvider, clientIdProvider, clientSecretProvider, tokenIronProvider, oauthStoreProvider);
  }

  /**
   * Calls get() on every provider in a fixed order with no rollback, so a provider that throws
   * leaves the fragment with only the fields before it filled in.
   */
  @Override
  public void injectMembers(AuthWebViewFragment instance) {
    WebViewFragment_MembersInjector.injectBiometricManager(instance, biometricManagerProvider.get());
    WebViewFragment_MembersInjector.injectDeviceRepository(instance, deviceRepositoryProvider.get());
    WebViewFragment_MembersInjector.injectSnapshotSettingsRepo(instance, snapshotSettingsRepoProvider.get());
    WebViewFragment_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    WebViewFragment_MembersInjector.injectPinRepo(instance, pinRepoProvider.get());
    WebViewFragment_MembersInjector.injectNavRepo(instance, navRepoProvider.get());
    injectOauthGrantRepo(instance, oauthGrantRepoProvider.get());
    injectOauthService(instance, oauthServiceProvider.get());
    // Unqualified, this resolves to this class's injectPinRepo and writes from pinRepoProvider2,
    // not to the WebViewFragment_MembersInjector method used above with pinRepoProvider.
    injectPinRepo(instance, pinRepoProvider2.get());
    injectOauthGenerateTokenUseCase(instance, oauthGenerateTokenUseCaseProvider.get());
    injectClientId(instance, clientIdProvider.get());
    injectClientSecret(instance, clientSecretProvider.get());
    injectTokenIron(instance, tokenIronProvider.get());
    injectOauthStore(instance, oauthStoreProvider.get());
  }

  /**
   * Assigns the argument straight to the fragment's field with no null check, so a null argument
   * is stored as is, and the field must stay visible to this package.
   */
  public static void injectOauthGrantRepo(AuthWebViewFragment instance,
      OauthGrantRepo oauthGrantRepo) {
    instance.oauthGrantRepo = oauthGrantRepo;
  }

  public static void injectOauthService(AuthWebViewFragment instance,
      OauthService oauthService) {
    instance.oauthService = oauthService;
  }

  public static void injectPinRepo(AuthWebViewFragment instance, PinRepo pinRepo) {
    instance.pinRepo = pinRepo;
  }

  public static void injectOauthGenerateTokenUseCase(AuthWebViewFragment instance,
      OauthGenerateTokenUseCase oauthGenerateTokenUseCase) {
    instance.oauthGenerateTokenUseCase = oauthGenerateTokenUseCase;
  }

  /**
   * The ClientId qualifier picks which String binding lands in clientId; ClientSecret below does
   * the same for clientSecret.
   */
  @Named("ClientId")
  public static void injectClientId(AuthWebViewFragment instance, String clientId) {
    instance.clientId = clientId;
  }

  @Named("ClientSecret")
  public static void injectClientSecret(AuthWebViewFragment instance, String clientSecret) {
    instance.clientSecret = clientSecret;
  }

  public static void injectTokenIron(AuthWebViewFragment instance,
      Iron<AccessToken> tokenIron) {
    instance.tokenIron = tokenIron;
  }

  public static void injectOauthStore(AuthWebViewFragment instance, OauthStore oauthStore) {
    instance.oauthStore = oauthStore;
  }
}
