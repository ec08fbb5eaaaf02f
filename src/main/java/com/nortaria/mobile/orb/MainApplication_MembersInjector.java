/*
 * A Dagger members injector that copies one value from each of seven providers into the matching
 * package-private @Inject fields of MainApplication. injectMembers calls each provider's get at
 * the moment it runs, so MainApplication must not use those fields before its component's inject
 * call. Each field is written by a static helper that the component can also call on its own.
 */
package com.nortaria.mobile.orb;

import androidx.biometric.BiometricManager;

import com.nortaria.android.navigation.listeners.OnAppCreateListener;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.orb.util.UpdateGooglePlayServicesUseCase;

import dagger.MembersInjector;

import iron.Iron;

import java.util.Set;

import javax.inject.Provider;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<PinRepo> pinRepoProvider;

  private final Provider<UpdateGooglePlayServicesUseCase> updateGooglePlayServicesUseCaseProvider;

  private final Provider<Iron<AccessToken>> accessTokenIronProvider;

  private final Provider<OauthStore> oauthStoreProvider;

  private final Provider<Set<OnAppCreateListener>> onAppCreateListenersProvider;

  /**
   * Stores the providers without calling get, so creating the injector resolves no dependencies.
   */
  public MainApplication_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<BiometricManager> biometricManagerProvider, Provider<PinRepo> pinRepoProvider,
      Provider<UpdateGooglePlayServicesUseCase> updateGooglePlayServicesUseCaseProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider, Provider<OauthStore> oauthStoreProvider,
      Provider<Set<OnAppCreateListener>> onAppCreateListenersProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.pinRepoProvider = pinRepoProvider;
    this.updateGooglePlayServicesUseCaseProvider = updateGooglePlayServicesUseCaseProvider;
    this.accessTokenIronProvider = accessTokenIronProvider;
    this.oauthStoreProvider = oauthStoreProvider;
    this.onAppCreateListenersProvider = onAppCreateListenersProvider;
  }

  /**
   * A factory that adds nothing beyond the constructor; the providers' order must match the
   * constructor's parameters.
   */
  public static MembersInjector<MainApplication> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BiometricManager> biometricManagerProvider, Provider<PinRepo> pinRepoProvider,
      Provider<UpdateGooglePlayServicesUseCase> updateGooglePlayServicesUseCaseProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider, Provider<OauthStore> oauthStoreProvider,
      Provider<Set<OnAppCreateListener>> onAppCreateListenersProvider) {
    return new MainApplication_MembersInjector(userRepositoryProvider, biometricManagerProvider,
        pinRepoProvider, updateGooglePlayServicesUseCaseProvider, accessTokenIronProvider,
        oauthStoreProvider, onAppCreateListenersProvider);
  }

  /**
   * Fields are filled one after another with the listener set last; if a provider throws, the
   * fields after it stay unset.
   */
  @Override
  public void injectMembers(MainApplication instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectBiometricManager(instance, biometricManagerProvider.get());
    injectPinRepo(instance, pinRepoProvider.get());
    injectUpdateGooglePlayServicesUseCase(instance, updateGooglePlayServicesUseCaseProvider.get());
    injectAccessTokenIron(instance, accessTokenIronProvider.get());
    injectOauthStore(instance, oauthStoreProvider.get());
    injectOnAppCreateListeners(instance, onAppCreateListenersProvider.get());
  }

  /**
   * Public and static so generated component code can assign the field without an injector
   * instance; the direct field write only compiles because this class is in MainApplication's
   * package.
   */
  public static void injectUserRepository(MainApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectBiometricManager(MainApplication instance,
      BiometricManager biometricManager) {
    instance.biometricManager = biometricManager;
  }

  public static void injectPinRepo(MainApplication instance, PinRepo pinRepo) {
    instance.pinRepo = pinRepo;
  }

  public static void injectUpdateGooglePlayServicesUseCase(MainApplication instance,
      UpdateGooglePlayServicesUseCase updateGooglePlayServicesUseCase) {
    instance.updateGooglePlayServicesUseCase = updateGooglePlayServicesUseCase;
  }

  public static void injectAccessTokenIron(MainApplication instance,
      Iron<AccessToken> accessTokenIron) {
    instance.accessTokenIron = accessTokenIron;
  }

  public static void injectOauthStore(MainApplication instance, OauthStore oauthStore) {
    instance.oauthStore = oauthStore;
  }

  /**
   * Stores whatever set reference the provider returned; onCreate iterates that same set.
   */
  public static void injectOnAppCreateListeners(MainApplication instance,
      Set<OnAppCreateListener> onAppCreateListeners) {
    instance.onAppCreateListeners = onAppCreateListeners;
  }
}
