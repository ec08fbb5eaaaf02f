/*
 * Fills in the four injectable fields of an already-constructed InterstitialActivityViewModel for
 * Dagger. The constructor or create() captures one provider per dependency. injectMembers then
 * asks each provider for a value and passes it to a matching static setter, which assigns the view
 * model's field directly. The setters therefore need package-visible fields on the view model.
 * They can also be called one at a time to set a single dependency without touching the other
 * three.
 */
package com.nortaria.mobile.common.content.viewmodel;

import androidx.biometric.BiometricManager;

import com.nortaria.android.user.data.UserRepository;
import com.nortaria.mobile.common.content.model.ContentRepository;
import com.nortaria.mobile.common.pin.model.PinRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialActivityViewModel_MembersInjector implements MembersInjector<InterstitialActivityViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<PinRepo> pinRepoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public InterstitialActivityViewModel_MembersInjector(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<BiometricManager> biometricManagerProvider, Provider<PinRepo> pinRepoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.pinRepoProvider = pinRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<InterstitialActivityViewModel> create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<BiometricManager> biometricManagerProvider, Provider<PinRepo> pinRepoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new InterstitialActivityViewModel_MembersInjector(contentRepositoryProvider, biometricManagerProvider, pinRepoProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(InterstitialActivityViewModel instance) {
    // Fields are filled in a fixed order: content repository, biometric manager, PIN repo, then
    // user repository. Each call asks the providers afresh, so a second injection replaces all
    // four values.
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectBiometricManager(instance, biometricManagerProvider.get());
    injectPinRepo(instance, pinRepoProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectContentRepository(InterstitialActivityViewModel instance,
      ContentRepository contentRepository) {
    instance.contentRepository = contentRepository;
  }

  public static void injectBiometricManager(InterstitialActivityViewModel instance,
      BiometricManager biometricManager) {
    // The BiometricManager comes from the provider like any other dependency, so the view model
    // never builds its own.
    instance.biometricManager = biometricManager;
  }

  public static void injectPinRepo(InterstitialActivityViewModel instance, PinRepo pinRepo) {
    // Plain assignment with no null check: whatever the provider returns, null included, is
    // stored.
    instance.pinRepo = pinRepo;
  }

  public static void injectUserRepository(InterstitialActivityViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
