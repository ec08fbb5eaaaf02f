/*
 * Builds the AfxService binding from ApiModule.afxService, feeding it an OkHttpClient, a Retrofit,
 * three interceptors and a language tag string. The constructor only stores the module and the six
 * providers, and nothing is resolved until get(). get() asks each provider for a value in argument
 * order and forwards them to the static afxService helper. That helper is also the entry point for
 * code that already holds the dependencies and needs no Provider wrappers.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.afx.AfxService;
import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_AfxServiceFactory implements Factory<AfxService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  /**
   * The tag arrives as a bare String, so whatever String binding the component wires to this slot
   * is passed to the module unchanged.
   */
  private final Provider<String> languageTagProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_AfxServiceFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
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
  public AfxService get() {
    // Every call resolves all six providers again, so any unscoped dependency, and the service
    // itself, is rebuilt on each request.
    return afxService(module, clientProvider.get(), retrofitProvider.get(), userAgentInterceptorProvider.get(), oAuthInterceptorProvider.get(), languageTagProvider.get(), maintenanceInterceptorProvider.get());
  }

  public static ApiModule_AfxServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider, Provider<String> languageTagProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    // Used by the generated component to wire this binding; it only stores the providers, so
    // building the factory triggers no network setup.
    return new ApiModule_AfxServiceFactory(module, clientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, languageTagProvider, maintenanceInterceptorProvider);
  }

  public static AfxService afxService(ApiModule instance, OkHttpClient client, Retrofit retrofit,
      UserAgentInterceptor userAgentInterceptor, OAuthInterceptor oAuthInterceptor,
      String languageTag, MaintenanceInterceptor maintenanceInterceptor) {
    // Rejects a null result from the module method with a NullPointerException instead of letting
    // it reach injected fields.
    return Preconditions.checkNotNullFromProvides(instance.afxService(client, retrofit, userAgentInterceptor, oAuthInterceptor, languageTag, maintenanceInterceptor));
  }
}
