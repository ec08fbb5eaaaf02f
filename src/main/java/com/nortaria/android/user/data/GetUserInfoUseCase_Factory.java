/*
 * Dagger factory for GetUserInfoUseCase, which needs both a UserInfoRepository and an Android
 * Context. The two providers are stored when the factory is built and are only resolved when get
 * is called. create builds the factory from providers, while newInstance skips them and constructs
 * the use case from ready values.
 */
package com.nortaria.android.user.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserInfoUseCase_Factory implements Factory<GetUserInfoUseCase> {
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<Context> contextProvider;

  public GetUserInfoUseCase_Factory(Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<Context> contextProvider) {
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetUserInfoUseCase get() {
    // Both providers are resolved in argument order, repository first, and each call yields a new
    // use case.
    return newInstance(userInfoRepositoryProvider.get(), contextProvider.get());
  }

  public static GetUserInfoUseCase_Factory create(
      Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<Context> contextProvider) {
    return new GetUserInfoUseCase_Factory(userInfoRepositoryProvider, contextProvider);
  }

  public static GetUserInfoUseCase newInstance(UserInfoRepository userInfoRepository,
      Context context) {
    return new GetUserInfoUseCase(userInfoRepository, context);
  }
}
