/*
 * Supplies a WebCookieService by passing an OkHttpClient, a Retrofit, a CookieManager and four
 * interceptors (user agent, OAuth, store token, maintenance) to ApiModule.webCookieService. All
 * seven values are held only as providers and are resolved inside get(), so creating the factory
 * with create() builds nothing. The static webCookieService method carries the real module call
 * and its null check, so it can be used without a factory instance.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.android.auth.data.api.WebCookieService;
import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.StoreTokenInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_WebCookieServiceFactory implements Factory<WebCookieService> {
  private final ApiModule module;

  /**
   * Each provider below is asked for its value only when get() runs, and the field order matches
   * the parameter order of the module method.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CookieManager> cookieManagerProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oauthInterceptorProvider;

  private final Provider<StoreTokenInterceptor> storeTokenInterceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_WebCookieServiceFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oauthInterceptorProvider,
      Provider<StoreTokenInterceptor> storeTokenInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.retrofitProvider = retrofitProvider;
    this.cookieManagerProvider = cookieManagerProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.oauthInterceptorProvider = oauthInterceptorProvider;
    this.storeTokenInterceptorProvider = storeTokenInterceptorProvider;
    this.maintenanceInterceptorProvider = maintenanceInterceptorProvider;
  }

  /**
   * Every call builds a new WebCookieService through the module, because this class keeps no
   * cached result.
   */
  @Override
  public WebCookieService get() {
    // Resolves the seven dependencies left to right in the order the module method expects them.
    // If any provider throws, no service is built and the exception propagates.
    return webCookieService(module, clientProvider.get(), retrofitProvider.get(), cookieManagerProvider.get(), userAgentInterceptorProvider.get(), oauthInterceptorProvider.get(), storeTokenInterceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  public static ApiModule_WebCookieServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<CookieManager> cookieManagerProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oauthInterceptorProvider,
      Provider<StoreTokenInterceptor> storeTokenInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new ApiModule_WebCookieServiceFactory(module, clientProvider, retrofitProvider, cookieManagerProvider, userAgentInterceptorProvider, oauthInterceptorProvider, storeTokenInterceptorProvider, maintenanceInterceptorProvider);
  }

  public static WebCookieService webCookieService(ApiModule instance, OkHttpClient client,
      Retrofit retrofit, CookieManager cookieManager, UserAgentInterceptor userAgentInterceptor,
      OAuthInterceptor oAuthInterceptor, StoreTokenInterceptor storeTokenInterceptor,
      MaintenanceInterceptor maintenanceInterceptor) {
    // The module method receives the arguments unchanged, and a null result becomes a
    // NullPointerException here instead of being returned to the graph.
    return Preconditions.checkNotNullFromProvides(instance.webCookieService(client, retrofit, cookieManager, userAgentInterceptor, oAuthInterceptor, storeTokenInterceptor, maintenanceInterceptor));
  }
}
