/*
 * Supplies an OkHttpClient that ApiModule.okHttpClient builds from an Android Context and a base
 * URL string, both resolved through providers on each get(), with a null check on the result.
 * OkHttpClient is also the first input of the OauthService factory.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  /**
   * A plain String provider, so the base URL is told apart from other String bindings only by
   * which binding is passed here.
   */
  private final Provider<String> baseUrlProvider;

  public ApiModule_OkHttpClientFactory(ApiModule module, Provider<Context> contextProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(module, contextProvider.get(), baseUrlProvider.get());
  }

  public static ApiModule_OkHttpClientFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<String> baseUrlProvider) {
    return new ApiModule_OkHttpClientFactory(module, contextProvider, baseUrlProvider);
  }

  public static OkHttpClient okHttpClient(ApiModule instance, Context context, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient(context, baseUrl));
  }
}
