/*
 * Wires the NortariaAfxService binding into the dependency graph. The module, an OkHttpClient, a
 * Retrofit, a language tag and three interceptors are held as providers, and get() turns them into
 * concrete values that feed the static helper. The helper calls the module and enforces a non-null
 * result.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.afx.NortariaAfxService;
import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Supplies NortariaAfxService from ApiModule.nortariaAfxService. Its dependency list has the same
 * shape as the AfxService factory, but it is a distinct binding with its own module method. No
 * instance is held between get() calls.
 */
public final class ApiModule_NortariaAfxServiceFactory implements Factory<NortariaAfxService> {
  /**
   * The module instance whose nortariaAfxService method actually builds the service; the factory
   * itself adds nothing to the arguments.
   */
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  private final Provider<String> languageTagProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_NortariaAfxServiceFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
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
  public NortariaAfxService get() {
    // Resolves the six providers left to right on every call; if one throws, the later providers
    // are not asked and no service is built.
    return nortariaAfxService(module, clientProvider.get(), retrofitProvider.get(), userAgentInterceptorProvider.get(), oAuthInterceptorProvider.get(), languageTagProvider.get(), maintenanceInterceptorProvider.get());
  }

  /**
   * Stores the providers without resolving them, so creating the factory has no side effects on
   * the network stack.
   */
  public static ApiModule_NortariaAfxServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider, Provider<String> languageTagProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new ApiModule_NortariaAfxServiceFactory(module, clientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, languageTagProvider, maintenanceInterceptorProvider);
  }

  public static NortariaAfxService nortariaAfxService(ApiModule instance, OkHttpClient client,
      Retrofit retrofit, UserAgentInterceptor userAgentInterceptor,
      OAuthInterceptor oAuthInterceptor, String languageTag,
      MaintenanceInterceptor maintenanceInterceptor) {
    // A null from the module method results in a NullPointerException here, so injected
    // NortariaAfxService fields are never null.
    return Preconditions.checkNotNullFromProvides(instance.nortariaAfxService(client, retrofit, userAgentInterceptor, oAuthInterceptor, languageTag, maintenanceInterceptor));
  }
}
