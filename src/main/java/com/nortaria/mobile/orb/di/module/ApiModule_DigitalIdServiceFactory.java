/*
 * Builds the DigitalIdService binding through ApiModule.digitalIdService from an OkHttpClient, a
 * Retrofit, a language tag and the user agent, OAuth and maintenance interceptors. The dependency
 * list matches the AfxService factory, with no raw JSON interceptor. The constructor just stores
 * the six providers. get() resolves them in argument order on every call and hands them to the
 * static helper, which null-checks the module's result. The DigitalIdRepository factory consumes
 * this binding.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.digitalid.DigitalIdService;
import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_DigitalIdServiceFactory implements Factory<DigitalIdService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  private final Provider<String> languageTagProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_DigitalIdServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider,
      Provider<String> languageTagProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.retrofitProvider = retrofitProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.oAuthInterceptorProvider = oAuthInterceptorProvider;
    this.languageTagProvider = languageTagProvider;
    this.maintenanceInterceptorProvider = maintenanceInterceptorProvider;
  }

  @Override
  public DigitalIdService get() {
    // Every call pulls fresh values from all six providers, so an unscoped binding yields a new
    // service each time a repository is built.
    return digitalIdService(module, clientProvider.get(), retrofitProvider.get(), userAgentInterceptorProvider.get(), oAuthInterceptorProvider.get(), languageTagProvider.get(), maintenanceInterceptorProvider.get());
  }

  /**
   * Captures the providers only; no client, Retrofit or interceptor is created until get() runs.
   */
  public static ApiModule_DigitalIdServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider, Provider<String> languageTagProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new ApiModule_DigitalIdServiceFactory(module, clientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, languageTagProvider, maintenanceInterceptorProvider);
  }

  public static DigitalIdService digitalIdService(ApiModule instance, OkHttpClient client,
      Retrofit retrofit, UserAgentInterceptor userAgentInterceptor,
      OAuthInterceptor oAuthInterceptor, String languageTag,
      MaintenanceInterceptor maintenanceInterceptor) {
    // Guards the non-null contract of the module method by throwing a NullPointerException on a
    // null result.
    return Preconditions.checkNotNullFromProvides(instance.digitalIdService(client, retrofit, userAgentInterceptor, oAuthInterceptor, languageTag, maintenanceInterceptor));
  }
}
