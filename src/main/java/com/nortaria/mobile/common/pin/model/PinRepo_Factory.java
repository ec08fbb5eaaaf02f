/*
 * Dagger Factory for PinRepo. get resolves the Iron<String> and UserRepository providers at call
 * time and passes the results to newInstance. newInstance calls the PinRepo constructor directly,
 * so it also serves callers that already hold both dependencies.
 */
package com.nortaria.mobile.common.pin.model;

import com.nortaria.android.user.data.UserRepository;

import dagger.internal.Factory;

import iron.Iron;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinRepo_Factory implements Factory<PinRepo> {
  private final Provider<Iron<String>> pinIronProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PinRepo_Factory(Provider<Iron<String>> pinIronProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.pinIronProvider = pinIronProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PinRepo get() {
    // Arguments go in the PinRepo constructor's order: the Iron first, then the user repository.
    return newInstance(pinIronProvider.get(), userRepositoryProvider.get());
  }

  public static PinRepo_Factory create(Provider<Iron<String>> pinIronProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PinRepo_Factory(pinIronProvider, userRepositoryProvider);
  }

  public static PinRepo newInstance(Iron<String> pinIron, UserRepository userRepository) {
    return new PinRepo(pinIron, userRepository);
  }
}
