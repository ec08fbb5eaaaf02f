/*
 * Supplies the CufxService binding via ApiModule.cufxService. It takes exactly the same seven
 * dependencies, in the same order, as the CufxApiService factory, but it is a separate binding
 * with its own module method and return type. get() pulls a value from every provider in argument
 * order on each call and forwards them to the static helper. The factory caches nothing, so
 * repeated requests build new services unless the component scopes the binding.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.cufx.CufxService;
import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.RawJsonInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Both this factory and the CufxApiService one receive the same interceptor providers, so they
 * share interceptor instances only if those bindings are scoped.
 */
public final class ApiModule_CufxServiceFactory implements Factory<CufxService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  private final Provider<String> languageTagProvider;

  private final Provider<RawJsonInterceptor> rawJsonInterceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_CufxServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider,
      Provider<String> languageTagProvider,
      Provider<RawJsonInterceptor> rawJsonInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.retrofitProvider = retrofitProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.oAuthInterceptorProvider = oAuthInterceptorProvider;
    this.languageTagProvider = languageTagProvider;
    this.rawJsonInterceptorProvider = rawJsonInterceptorProvider;
    this.maintenanceInterceptorProvider = maintenanceInterceptorProvider;
  }

  @Override
  public CufxService get() {
    // Arguments are evaluated left to right; the client and Retrofit are resolved before any
    // interceptor.
    return cufxService(module, clientProvider.get(), retrofitProvider.get(), userAgentInterceptorProvider.get(), oAuthInterceptorProvider.get(), languageTagProvider.get(), rawJsonInterceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  public static ApiModule_CufxServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider, Provider<String> languageTagProvider,
      Provider<RawJsonInterceptor> rawJsonInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    // A static entry point lets the component build this factory without reflection; it only
    // captures the providers.
    return new ApiModule_CufxServiceFactory(module, clientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, languageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider);
  }

  public static CufxService cufxService(ApiModule instance, OkHttpClient client, Retrofit retrofit,
      UserAgentInterceptor userAgentInterceptor, OAuthInterceptor oAuthInterceptor,
      String languageTag, RawJsonInterceptor rawJsonInterceptor,
      MaintenanceInterceptor maintenanceInterceptor) {
    // The module method must not return null; if it does, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.cufxService(client, retrofit, userAgentInterceptor, oAuthInterceptor, languageTag, rawJsonInterceptor, maintenanceInterceptor));
  }
}
