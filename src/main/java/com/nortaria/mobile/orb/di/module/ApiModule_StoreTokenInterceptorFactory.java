/*
 * Supplies a StoreTokenInterceptor by passing a Context, an Iron<AccessToken> and an OauthStore to
 * the module's storeTokenInterceptor method. All three come from providers and are resolved fresh
 * on each get() call, and this class keeps no interceptor between calls.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.api.interceptors.StoreTokenInterceptor;
import com.nortaria.api.oauth.OauthStore;
import com.nortaria.api.oauth.models.AccessToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iron.Iron;

import javax.inject.Provider;

public final class ApiModule_StoreTokenInterceptorFactory implements Factory<StoreTokenInterceptor> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Iron here is parameterized by AccessToken. It is a different binding from the Iron<String>
   * that the pin factory produces, so the two cannot be swapped.
   */
  private final Provider<Iron<AccessToken>> accessTokenIronProvider;

  private final Provider<OauthStore> oauthStoreProvider;

  public ApiModule_StoreTokenInterceptorFactory(ApiModule module,
      Provider<Context> contextProvider, Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<OauthStore> oauthStoreProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessTokenIronProvider = accessTokenIronProvider;
    this.oauthStoreProvider = oauthStoreProvider;
  }

  @Override
  public StoreTokenInterceptor get() {
    // Dependencies are fetched in the order context, access-token Iron, OauthStore. An exception
    // in one prevents the later lookups and the module call.
    return storeTokenInterceptor(module, contextProvider.get(), accessTokenIronProvider.get(), oauthStoreProvider.get());
  }

  public static ApiModule_StoreTokenInterceptorFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<Iron<AccessToken>> accessTokenIronProvider,
      Provider<OauthStore> oauthStoreProvider) {
    return new ApiModule_StoreTokenInterceptorFactory(module, contextProvider, accessTokenIronProvider, oauthStoreProvider);
  }

  public static StoreTokenInterceptor storeTokenInterceptor(ApiModule instance, Context context,
      Iron<AccessToken> accessTokenIron, OauthStore oauthStore) {
    // A null interceptor from the module is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.storeTokenInterceptor(context, accessTokenIron, oauthStore));
  }
}
