/*
 * Dagger MembersInjector that assigns a UserRepository to the userRepository field of a
 * PinOptInActivityViewModel. injectMembers resolves the provider on each call and routes the value
 * through the static injectUserRepository.
 */
package com.nortaria.mobile.common.pin.viewmodel;

import com.nortaria.android.user.data.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinOptInActivityViewModel_MembersInjector implements MembersInjector<PinOptInActivityViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public PinOptInActivityViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PinOptInActivityViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new PinOptInActivityViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(PinOptInActivityViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(PinOptInActivityViewModel instance,
      UserRepository userRepository) {
    // Writes the field directly, so any value set on it earlier is replaced.
    instance.userRepository = userRepository;
  }
}
