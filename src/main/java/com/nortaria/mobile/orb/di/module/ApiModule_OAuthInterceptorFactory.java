/*
 * Supplies an OAuthInterceptor by resolving five inputs (a client id, a client secret, an Iron
 * store of AccessToken, the Application and an OauthStore) and passing them to
 * ApiModule.oAuthInterceptor under a null check. An interceptor of this type is one of the inputs
 * the OauthService factory passes to ApiModule.oauthService.
 */
package com.nortaria.mobile.orb.di.module;

import android.app.Application;

import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iron.Iron;

import javax.inject.Provider;

public final class ApiModule_OAuthInterceptorFactory implements Factory<OAuthInterceptor> {
  private final ApiModule module;

  /**
   * clientId and clientSecret share the type Provider<String>, so only their position tells them
   * apart; swapping them in a call to the constructor or create() still compiles but passes each
   * value in the other's place.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<String> clientSecretProvider;

  private final Provider<Iron<AccessToken>> accessTokenIronProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<OauthStore> oauthStoreProvider;

  public ApiModule_OAuthInterceptorFactory(ApiModule module,
      Provider<String> clientIdProvider, Provider<String> clientSecretProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<Application> applicationProvider, Provider<OauthStore> oauthStoreProvider) {
    this.module = module;
    this.clientIdProvider = clientIdProvider;
    this.clientSecretProvider = clientSecretProvider;
    this.accessTokenIronProvider = accessTokenIronProvider;
    this.applicationProvider = applicationProvider;
    this.oauthStoreProvider = oauthStoreProvider;
  }

  @Override
  public OAuthInterceptor get() {
    // Arguments evaluate left to right, so the providers are called in parameter order, each once
    // per get().
    return oAuthInterceptor(module, clientIdProvider.get(), clientSecretProvider.get(), accessTokenIronProvider.get(), applicationProvider.get(), oauthStoreProvider.get());
  }

  public static ApiModule_OAuthInterceptorFactory create(ApiModule module,
      Provider<String> clientIdProvider, Provider<String> clientSecretProvider,
      Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<Application> applicationProvider, Provider<OauthStore> oauthStoreProvider) {
    return new ApiModule_OAuthInterceptorFactory(module, clientIdProvider, clientSecretProvider, accessTokenIronProvider, applicationProvider, oauthStoreProvider);
  }

  public static OAuthInterceptor oAuthInterceptor(ApiModule instance, String clientId,
      String clientSecret, Iron<AccessToken> accessTokenIron, Application application,
      OauthStore oauthStore) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.oAuthInterceptor(clientId, clientSecret, accessTokenIron, application, oauthStore));
  }
}
