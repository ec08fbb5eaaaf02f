/*
 * Builds the CufxApiService binding through ApiModule.cufxApiService from an OkHttpClient, a
 * Retrofit, a language tag and four interceptors. Compared with the AfxService wiring, it also
 * takes a RawJsonInterceptor. The constructor stores the seven providers untouched. get() resolves
 * all of them in argument order and hands them to the static helper, which returns the module's
 * service after a null check. No service object is kept between calls.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.cufx.CufxApiService;
import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.RawJsonInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_CufxApiServiceFactory implements Factory<CufxApiService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  private final Provider<String> languageTagProvider;

  /**
   * This dependency sets the binding apart from the AfxService and DigitalIdService factories,
   * which have no raw JSON interceptor slot.
   */
  private final Provider<RawJsonInterceptor> rawJsonInterceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_CufxApiServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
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
  public CufxApiService get() {
    // Eight arguments are resolved left to right on each call; an exception from any provider
    // aborts the call before the module method runs.
    return cufxApiService(module, clientProvider.get(), retrofitProvider.get(), userAgentInterceptorProvider.get(), oAuthInterceptorProvider.get(), languageTagProvider.get(), rawJsonInterceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  /**
   * Only stores the providers, so a component can create this factory eagerly without building the
   * HTTP stack until get() is first called.
   */
  public static ApiModule_CufxApiServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider, Provider<String> languageTagProvider,
      Provider<RawJsonInterceptor> rawJsonInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new ApiModule_CufxApiServiceFactory(module, clientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, languageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider);
  }

  public static CufxApiService cufxApiService(ApiModule instance, OkHttpClient client,
      Retrofit retrofit, UserAgentInterceptor userAgentInterceptor,
      OAuthInterceptor oAuthInterceptor, String languageTag,
      RawJsonInterceptor rawJsonInterceptor, MaintenanceInterceptor maintenanceInterceptor) {
    // A null return from the module method is turned into a NullPointerException here, never into
    // a null service.
    return Preconditions.checkNotNullFromProvides(instance.cufxApiService(client, retrofit, userAgentInterceptor, oAuthInterceptor, languageTag, rawJsonInterceptor, maintenanceInterceptor));
  }
}
