/*
 * Supplies an OrbfxApiService to a Dagger graph by resolving eight dependencies through their
 * providers and passing them to the module's orbfxApiService method. Those dependencies are an
 * OkHttpClient, a Retrofit instance, four interceptors and a language tag. get() fetches all of
 * them and then routes through the static orbfxApiService helper, which rejects a null result.
 * This class stores no result, so every get() call runs the module method again.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.RawJsonInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;
import com.nortaria.api.services.OrbfxApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The class holds providers rather than resolved values, so building the factory fetches nothing.
 * The client, Retrofit and interceptors are only requested when get() runs.
 */
public final class ApiModule_OrbfxApiServiceFactory implements Factory<OrbfxApiService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  /**
   * This is a plain String binding, and the type alone does not tell it apart from other String
   * bindings. Which String arrives depends on how the component wires this provider.
   */
  private final Provider<String> languageTagProvider;

  private final Provider<RawJsonInterceptor> rawJsonInterceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_OrbfxApiServiceFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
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
  public OrbfxApiService get() {
    // Java evaluates arguments left to right. If one provider throws, the providers after it and
    // the module method are never called.
    return orbfxApiService(module, clientProvider.get(), retrofitProvider.get(), userAgentInterceptorProvider.get(), oAuthInterceptorProvider.get(), languageTagProvider.get(), rawJsonInterceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  /**
   * Only stores the given providers in a new factory and resolves nothing. Resolution waits until
   * get() is called.
   */
  public static ApiModule_OrbfxApiServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider,
      Provider<String> languageTagProvider,
      Provider<RawJsonInterceptor> rawJsonInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new ApiModule_OrbfxApiServiceFactory(module, clientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, languageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies call the module method directly. The
   * same null check as get() still applies.
   */
  public static OrbfxApiService orbfxApiService(ApiModule instance, OkHttpClient client,
      Retrofit retrofit, UserAgentInterceptor userAgentInterceptor,
      OAuthInterceptor oAuthInterceptor, String languageTag,
      RawJsonInterceptor rawJsonInterceptor, MaintenanceInterceptor maintenanceInterceptor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.orbfxApiService(client, retrofit, userAgentInterceptor, oAuthInterceptor, languageTag, rawJsonInterceptor, maintenanceInterceptor));
  }
}
