/*
 * Supplies a Furnace to dependency injection by resolving a Converter.Factory from its provider
 * and passing it to ApiModule.furnace, with a null check on the module's result.
 */
package com.nortaria.mobile.orb.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iron.Converter;
import iron.Furnace;

import javax.inject.Provider;

public final class ApiModule_FurnaceFactory implements Factory<Furnace> {
  private final ApiModule module;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiModule_FurnaceFactory(ApiModule module,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Furnace get() {
    // Pulls a Converter.Factory from the provider on each call, so any reuse of it depends on the
    // provider's own scoping.
    return furnace(module, converterFactoryProvider.get());
  }

  public static ApiModule_FurnaceFactory create(ApiModule module,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiModule_FurnaceFactory(module, converterFactoryProvider);
  }

  public static Furnace furnace(ApiModule instance, Converter.Factory converterFactory) {
    return Preconditions.checkNotNullFromProvides(instance.furnace(converterFactory));
  }
}
