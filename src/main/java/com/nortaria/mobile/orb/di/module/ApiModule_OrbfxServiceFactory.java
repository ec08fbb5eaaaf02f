/*
 * Supplies an OrbfxService to a Dagger graph from the same eight inputs as the OrbfxApiService
 * factory: a client, a Retrofit instance, four interceptors and a language tag. The module's
 * orbfxService method builds the result. get() resolves each input from its provider and then
 * delegates to the static orbfxService helper, which refuses a null return. No instance is kept
 * here, so each get() call makes a fresh module call.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.RawJsonInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;
import com.nortaria.api.services.OrbfxService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Only providers are stored. Constructing this object requests nothing, and dependencies are
 * fetched lazily inside get().
 */
public final class ApiModule_OrbfxServiceFactory implements Factory<OrbfxService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  /**
   * The type is a bare String, so the component's wiring, not the type, decides which string value
   * feeds the language tag.
   */
  private final Provider<String> languageTagProvider;

  private final Provider<RawJsonInterceptor> rawJsonInterceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_OrbfxServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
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
  public OrbfxService get() {
    // Arguments are resolved in declaration order, from client to maintenance interceptor. An
    // exception from any provider skips the remaining providers and the module method.
    return orbfxService(module, clientProvider.get(), retrofitProvider.get(), userAgentInterceptorProvider.get(), oAuthInterceptorProvider.get(), languageTagProvider.get(), rawJsonInterceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  /**
   * Wraps the providers in a new factory without resolving any of them.
   */
  public static ApiModule_OrbfxServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider,
      Provider<String> languageTagProvider,
      Provider<RawJsonInterceptor> rawJsonInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new ApiModule_OrbfxServiceFactory(module, clientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, languageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider);
  }

  /**
   * Direct path for callers that have already resolved every dependency. It gives the same null
   * guarantee as get().
   */
  public static OrbfxService orbfxService(ApiModule instance, OkHttpClient client, Retrofit retrofit,
      UserAgentInterceptor userAgentInterceptor, OAuthInterceptor oAuthInterceptor, String languageTag,
      RawJsonInterceptor rawJsonInterceptor, MaintenanceInterceptor maintenanceInterceptor) {
    // Throws NullPointerException instead of returning null, so injection sites always receive an
    // OrbfxService.
    return Preconditions.checkNotNullFromProvides(instance.orbfxService(client, retrofit, userAgentInterceptor, oAuthInterceptor, languageTag, rawJsonInterceptor, maintenanceInterceptor));
  }
}
