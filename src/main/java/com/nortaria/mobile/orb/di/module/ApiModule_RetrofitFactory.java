/*
 * Builds a Retrofit instance from an OkHttpClient, a base URL String and a Gson instance by
 * calling the module's retrofit method. All three inputs come from providers and are resolved only
 * when get() runs.
 */
package com.nortaria.mobile.orb.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_RetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_RetrofitFactory(ApiModule module, Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // This class keeps no copy of the result, so each call resolves client, base URL and Gson in
    // that order and asks the module for a Retrofit again.
    return retrofit(module, clientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
  }

  public static ApiModule_RetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_RetrofitFactory(module, clientProvider, baseUrlProvider, gsonProvider);
  }

  public static Retrofit retrofit(ApiModule instance, OkHttpClient client, String baseUrl,
      Gson gson) {
    // A null Retrofit from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.retrofit(client, baseUrl, gson));
  }
}
