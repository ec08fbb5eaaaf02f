/*
 * Dagger members injector that fills the field-injected OauthRefreshTokenUseCase on an
 * OAuthInterceptor, whose constructor does not take it.
 */
package com.nortaria.api.interceptors;

import com.nortaria.api.oauth.OauthRefreshTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OAuthInterceptor_MembersInjector implements MembersInjector<OAuthInterceptor> {
  private final Provider<OauthRefreshTokenUseCase> mOauthRefreshTokenUseCaseProvider;

  public OAuthInterceptor_MembersInjector(
      Provider<OauthRefreshTokenUseCase> mOauthRefreshTokenUseCaseProvider) {
    this.mOauthRefreshTokenUseCaseProvider = mOauthRefreshTokenUseCaseProvider;
  }

  public static MembersInjector<OAuthInterceptor> create(
      Provider<OauthRefreshTokenUseCase> mOauthRefreshTokenUseCaseProvider) {
    return new OAuthInterceptor_MembersInjector(mOauthRefreshTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(OAuthInterceptor instance) {
    // A value is fetched from the provider on each injection, so injecting the same interceptor
    // again replaces the field with whatever the provider now supplies.
    injectMOauthRefreshTokenUseCase(instance, mOauthRefreshTokenUseCaseProvider.get());
  }

  public static void injectMOauthRefreshTokenUseCase(OAuthInterceptor instance,
      OauthRefreshTokenUseCase mOauthRefreshTokenUseCase) {
    // Direct assignment requires the field to stay non-private and in this package.
    instance.mOauthRefreshTokenUseCase = mOauthRefreshTokenUseCase;
  }
}
