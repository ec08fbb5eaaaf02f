/*
 * Supplies the iron Converter.Factory by passing a Gson instance, obtained from its provider, to
 * ApiModule.ironConverterFactory; this is the same type the Furnace factory requests from its own
 * provider.
 */
package com.nortaria.mobile.orb.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iron.Converter;

import javax.inject.Provider;

public final class ApiModule_IronConverterFactoryFactory implements Factory<Converter.Factory> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_IronConverterFactoryFactory(ApiModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Gson is resolved anew on each call, so any sharing comes from the Gson binding's scope.
    return ironConverterFactory(module, gsonProvider.get());
  }

  public static ApiModule_IronConverterFactoryFactory create(ApiModule module,
      Provider<Gson> gsonProvider) {
    return new ApiModule_IronConverterFactoryFactory(module, gsonProvider);
  }

  public static Converter.Factory ironConverterFactory(ApiModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.ironConverterFactory(gson));
  }
}
