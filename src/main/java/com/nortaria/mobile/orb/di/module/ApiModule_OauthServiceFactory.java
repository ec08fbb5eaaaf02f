/*
 * Supplies an OauthService by resolving eight inputs (an OkHttpClient, a Retrofit, five
 * interceptors and a language tag string) and passing them to ApiModule.oauthService, whose result
 * is null-checked. The OAuthInterceptor and MaintenanceInterceptor inputs have the types that the
 * matching factories in this package supply, and OauthService is the type the OauthRepository
 * factory takes. These factories therefore line up as a chain of bindings.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.interceptors.MaintenanceInterceptor;
import com.nortaria.api.interceptors.OAuthInterceptor;
import com.nortaria.api.interceptors.RawJsonInterceptor;
import com.nortaria.api.interceptors.StoreTokenInterceptor;
import com.nortaria.api.interceptors.UserAgentInterceptor;
import com.nortaria.api.oauth.OauthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_OauthServiceFactory implements Factory<OauthService> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserAgentInterceptor> userAgentInterceptorProvider;

  private final Provider<OAuthInterceptor> oAuthInterceptorProvider;

  private final Provider<StoreTokenInterceptor> storeTokenInterceptorProvider;

  /**
   * languageTag is the only String dependency here, and it is matched by position in the
   * constructor and create(), so its place in the argument list must stay in step with the binding
   * passed for it.
   */
  private final Provider<String> languageTagProvider;

  private final Provider<RawJsonInterceptor> rawJsonInterceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  public ApiModule_OauthServiceFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider,
      Provider<StoreTokenInterceptor> storeTokenInterceptorProvider,
      Provider<String> languageTagProvider, Provider<RawJsonInterceptor> rawJsonInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.retrofitProvider = retrofitProvider;
    this.userAgentInterceptorProvider = userAgentInterceptorProvider;
    this.oAuthInterceptorProvider = oAuthInterceptorProvider;
    this.storeTokenInterceptorProvider = storeTokenInterceptorProvider;
    this.languageTagProvider = languageTagProvider;
    this.rawJsonInterceptorProvider = rawJsonInterceptorProvider;
    this.maintenanceInterceptorProvider = maintenanceInterceptorProvider;
  }

  @Override
  public OauthService get() {
    // Each of the eight providers is called once per get(), left to right in parameter order; if
    // any provider throws, the later ones are not called and the module method never runs.
    return oauthService(module, clientProvider.get(), retrofitProvider.get(), userAgentInterceptorProvider.get(), oAuthInterceptorProvider.get(), storeTokenInterceptorProvider.get(), languageTagProvider.get(), rawJsonInterceptorProvider.get(), maintenanceInterceptorProvider.get());
  }

  public static ApiModule_OauthServiceFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit> retrofitProvider,
      Provider<UserAgentInterceptor> userAgentInterceptorProvider,
      Provider<OAuthInterceptor> oAuthInterceptorProvider,
      Provider<StoreTokenInterceptor> storeTokenInterceptorProvider,
      Provider<String> languageTagProvider, Provider<RawJsonInterceptor> rawJsonInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new ApiModule_OauthServiceFactory(module, clientProvider, retrofitProvider, userAgentInterceptorProvider, oAuthInterceptorProvider, storeTokenInterceptorProvider, languageTagProvider, rawJsonInterceptorProvider, maintenanceInterceptorProvider);
  }

  /**
   * The module method receives the OAuthInterceptor under the parameter name auth. Callers holding
   * already resolved values can use this form directly, skipping the providers while keeping the
   * null check.
   */
  public static OauthService oauthService(ApiModule instance, OkHttpClient client, Retrofit retrofit,
      UserAgentInterceptor userAgentInterceptor, OAuthInterceptor auth,
      StoreTokenInterceptor storeTokenInterceptor, String languageTag,
      RawJsonInterceptor rawJsonInterceptor, MaintenanceInterceptor maintenanceInterceptor) {
    // checkNotNullFromProvides turns a null OauthService into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.oauthService(client, retrofit, userAgentInterceptor, auth, storeTokenInterceptor, languageTag, rawJsonInterceptor, maintenanceInterceptor));
  }
}
