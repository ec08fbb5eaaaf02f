/*
 * Fills six fields of an existing SettingsFragmentViewModel with dependencies from Dagger
 * providers: the Orbfx API service, a config helper, the user repository, a biometric manager, the
 * user-info use case and the app settings repository. The class does not construct the view model.
 * injectMembers resolves one provider per field and hands each value to a static setter, and those
 * setters can also be called one at a time without any provider.
 */
package com.nortaria.mobile.common.settings;

import androidx.biometric.BiometricManager;

import com.nortaria.android.user.data.GetUserInfoUseCase;
import com.nortaria.android.user.data.UserRepository;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;
import com.nortaria.api.services.OrbfxApiService;
import com.nortaria.mobile.common.config.ConfigHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentViewModel_MembersInjector implements MembersInjector<SettingsFragmentViewModel> {
  private final Provider<OrbfxApiService> orbfxApiServiceProvider;

  private final Provider<ConfigHelper> mConfigProvider;

  private final Provider<UserRepository> mUserRepositoryProvider;

  private final Provider<BiometricManager> biometricManagerProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<AppSettingsRepository> appSettingsRepositoryProvider;

  /**
   * Only stores the providers, and no dependency is resolved until injectMembers runs, so building
   * the injector does not yet create any of the six objects.
   */
  public SettingsFragmentViewModel_MembersInjector(
      Provider<OrbfxApiService> orbfxApiServiceProvider, Provider<ConfigHelper> mConfigProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    this.orbfxApiServiceProvider = orbfxApiServiceProvider;
    this.mConfigProvider = mConfigProvider;
    this.mUserRepositoryProvider = mUserRepositoryProvider;
    this.biometricManagerProvider = biometricManagerProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.appSettingsRepositoryProvider = appSettingsRepositoryProvider;
  }

  /**
   * Same as the constructor, but returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<SettingsFragmentViewModel> create(
      Provider<OrbfxApiService> orbfxApiServiceProvider, Provider<ConfigHelper> mConfigProvider,
      Provider<UserRepository> mUserRepositoryProvider,
      Provider<BiometricManager> biometricManagerProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<AppSettingsRepository> appSettingsRepositoryProvider) {
    return new SettingsFragmentViewModel_MembersInjector(orbfxApiServiceProvider, mConfigProvider, mUserRepositoryProvider, biometricManagerProvider, getUserInfoUseCaseProvider, appSettingsRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragmentViewModel instance) {
    // Each provider's get runs once per injectMembers call, in this fixed order; whether it
    // returns a new or a shared object depends on how that provider is bound, not on this class.
    injectOrbfxApiService(instance, orbfxApiServiceProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectMUserRepository(instance, mUserRepositoryProvider.get());
    injectBiometricManager(instance, biometricManagerProvider.get());
    injectGetUserInfoUseCase(instance, getUserInfoUseCaseProvider.get());
    injectAppSettingsRepository(instance, appSettingsRepositoryProvider.get());
  }

  /**
   * The static setters write the fields directly, so each field must stay visible to this package
   * in SettingsFragmentViewModel, and a null argument is stored with no check.
   */
  public static void injectOrbfxApiService(SettingsFragmentViewModel instance,
      OrbfxApiService orbfxApiService) {
    instance.orbfxApiService = orbfxApiService;
  }

  public static void injectMConfig(SettingsFragmentViewModel instance, ConfigHelper mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectMUserRepository(SettingsFragmentViewModel instance,
      UserRepository mUserRepository) {
    instance.mUserRepository = mUserRepository;
  }

  public static void injectBiometricManager(SettingsFragmentViewModel instance,
      BiometricManager biometricManager) {
    instance.biometricManager = biometricManager;
  }

  public static void injectGetUserInfoUseCase(SettingsFragmentViewModel instance,
      GetUserInfoUseCase getUserInfoUseCase) {
    instance.getUserInfoUseCase = getUserInfoUseCase;
  }

  public static void injectAppSettingsRepository(SettingsFragmentViewModel instance,
      AppSettingsRepository appSettingsRepository) {
    instance.appSettingsRepository = appSettingsRepository;
  }
}
