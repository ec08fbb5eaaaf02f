/*
 * Supplies BiometricOptInPresenter instances built from a UserRepository. get fetches the
 * repository from its provider on each call and passes it to newInstance, so every get returns a
 * new presenter. create and newInstance let callers skip the constructor or the provider.
 */
package com.nortaria.android.biometrics;

import com.nortaria.android.user.data.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricOptInPresenter_Factory implements Factory<BiometricOptInPresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  public BiometricOptInPresenter_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BiometricOptInPresenter get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static BiometricOptInPresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new BiometricOptInPresenter_Factory(userRepositoryProvider);
  }

  public static BiometricOptInPresenter newInstance(UserRepository userRepository) {
    return new BiometricOptInPresenter(userRepository);
  }
}
