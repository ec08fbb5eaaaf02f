/*
 * Dagger factory that builds a ClearUserInfoUseCase from a provider of UserInfoRepository. create
 * wraps the provider, and newInstance builds the use case straight from a repository that is
 * already resolved.
 */
package com.nortaria.android.user.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearUserInfoUseCase_Factory implements Factory<ClearUserInfoUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public ClearUserInfoUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public ClearUserInfoUseCase get() {
    // Resolves the repository provider on each call and passes it to newInstance, so every get
    // returns a new use case.
    return newInstance(userInfoRepositoryProvider.get());
  }

  public static ClearUserInfoUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ClearUserInfoUseCase_Factory(userInfoRepositoryProvider);
  }

  public static ClearUserInfoUseCase newInstance(UserInfoRepository userInfoRepository) {
    return new ClearUserInfoUseCase(userInfoRepository);
  }
}
