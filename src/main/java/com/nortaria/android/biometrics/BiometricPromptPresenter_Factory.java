/*
 * Builds BiometricPromptPresenter instances from six dependencies covering OAuth storage, access
 * tokens, web cookies, client credentials and token refresh. get asks every provider for a value
 * on each call and passes them to newInstance, so each get returns a new presenter. create and
 * newInstance mirror the constructor's parameter order.
 */
package com.nortaria.android.biometrics;

import com.nortaria.android.auth.data.api.WebCookieService;
import com.nortaria.api.oauth.OauthRefreshTokenUseCase;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;

import dagger.internal.Factory;

import iron.Iron;

import javax.inject.Provider;

public final class BiometricPromptPresenter_Factory implements Factory<BiometricPromptPresenter> {
  private final Provider<OauthStore> oauthStoreProvider;

  private final Provider<Iron<AccessToken>> accessTokenIronProvider;

  private final Provider<WebCookieService> webCookieServiceProvider;

  /**
   * clientIdProvider and clientSecretProvider share the type Provider<String>, so the compiler
   * cannot catch them being swapped. Their position in the constructor, create and newInstance is
   * what tells them apart.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<String> clientSecretProvider;

  private final Provider<OauthRefreshTokenUseCase> oauthRefreshTokenUseCaseProvider;

  public BiometricPromptPresenter_Factory(Provider<OauthStore> oauthStoreProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<WebCookieService> webCookieServiceProvider, Provider<String> clientIdProvider,
      Provider<String> clientSecretProvider,
      Provider<OauthRefreshTokenUseCase> oauthRefreshTokenUseCaseProvider) {
    this.oauthStoreProvider = oauthStoreProvider;
    this.accessTokenIronProvider = accessTokenIronProvider;
    this.webCookieServiceProvider = webCookieServiceProvider;
    this.clientIdProvider = clientIdProvider;
    this.clientSecretProvider = clientSecretProvider;
    this.oauthRefreshTokenUseCaseProvider = oauthRefreshTokenUseCaseProvider;
  }

  @Override
  public BiometricPromptPresenter get() {
    // Argument order here must match newInstance's parameters, above all for the two strings,
    // which are passed as clientId then clientSecret.
    return newInstance(oauthStoreProvider.get(), accessTokenIronProvider.get(), webCookieServiceProvider.get(), clientIdProvider.get(), clientSecretProvider.get(), oauthRefreshTokenUseCaseProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the same parameter order, including the two String
   * providers.
   */
  public static BiometricPromptPresenter_Factory create(Provider<OauthStore> oauthStoreProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<WebCookieService> webCookieServiceProvider, Provider<String> clientIdProvider,
      Provider<String> clientSecretProvider,
      Provider<OauthRefreshTokenUseCase> oauthRefreshTokenUseCaseProvider) {
    return new BiometricPromptPresenter_Factory(oauthStoreProvider, accessTokenIronProvider, webCookieServiceProvider, clientIdProvider, clientSecretProvider, oauthRefreshTokenUseCaseProvider);
  }

  public static BiometricPromptPresenter newInstance(OauthStore oauthStore,
      Iron<AccessToken> accessTokenIron, WebCookieService webCookieService, String clientId,
      String clientSecret, OauthRefreshTokenUseCase oauthRefreshTokenUseCase) {
    // Constructor arguments follow newInstance's parameters in unchanged order.
    return new BiometricPromptPresenter(oauthStore, accessTokenIron, webCookieService, clientId, clientSecret, oauthRefreshTokenUseCase);
  }
}
