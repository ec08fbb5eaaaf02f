/*
 * Fills six dependency fields of a WebViewFragment from Dagger Providers. The constructor or the
 * create factory stores one Provider per dependency. injectMembers then calls get() on each
 * Provider and passes the result to a static setter that assigns the matching field. The static
 * setters can also be called on their own to set a single field.
 */
package com.nortaria.mobile.common.webview;

import androidx.biometric.BiometricManager;

import com.nortaria.android.app.DeviceRepository;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.api.repos.NavigationRepo;
import com.nortaria.mobile.common.pin.model.PinRepo;
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PinRepo> pinRepoProvider;

  private final Provider<NavigationRepo> navRepoProvider;

  public WebViewFragment_MembersInjector(Provider<BiometricManager> biometricManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinRepo> pinRepoProvider,
      Provider<NavigationRepo> navRepoProvider) {
    this.biometricManagerProvider = biometricManagerProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.snapshotSettingsRepoProvider = snapshotSettingsRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pinRepoProvider = pinRepoProvider;
    this.navRepoProvider = navRepoProvider;
  }

  /**
   * Static factory that does the same as the constructor. The Providers are only stored here, not
   * called, so no dependency is obtained until injectMembers runs.
   */
  public static MembersInjector<WebViewFragment> create(
      Provider<BiometricManager> biometricManagerProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SnapshotSettingsRepo> snapshotSettingsRepoProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PinRepo> pinRepoProvider,
      Provider<NavigationRepo> navRepoProvider) {
    return new WebViewFragment_MembersInjector(biometricManagerProvider, deviceRepositoryProvider,
        snapshotSettingsRepoProvider, userRepositoryProvider, pinRepoProvider, navRepoProvider);
  }

  /**
   * Each Provider's get() is called once per call, in a fixed order from the biometric manager to
   * the navigation repo. Whether repeated calls return the same object depends on the Provider's
   * binding. If a get() throws, fields assigned before it stay set and the later ones are left
   * untouched.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    injectBiometricManager(instance, biometricManagerProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectSnapshotSettingsRepo(instance, snapshotSettingsRepoProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectPinRepo(instance, pinRepoProvider.get());
    injectNavRepo(instance, navRepoProvider.get());
  }

  /**
   * The setters assign the fragment's fields directly, so those fields must be reachable from this
   * package. A null argument is stored as given.
   */
  public static void injectBiometricManager(WebViewFragment instance,
      BiometricManager biometricManager) {
    instance.biometricManager = biometricManager;
  }

  public static void injectDeviceRepository(WebViewFragment instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }

  public static void injectSnapshotSettingsRepo(WebViewFragment instance,
      SnapshotSettingsRepo snapshotSettingsRepo) {
    instance.snapshotSettingsRepo = snapshotSettingsRepo;
  }

  public static void injectUserRepository(WebViewFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectPinRepo(WebViewFragment instance, PinRepo pinRepo) {
    instance.pinRepo = pinRepo;
  }

  public static void injectNavRepo(WebViewFragment instance, NavigationRepo navRepo) {
    instance.navRepo = navRepo;
  }
}
