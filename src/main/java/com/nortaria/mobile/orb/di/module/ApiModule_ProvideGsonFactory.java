/*
 * Hands out the Gson from ApiModule.provideGson on every get(), with no caching of its own;
 * checkNotNullFromProvides throws when the module returns null, so consumers never receive null.
 */
package com.nortaria.mobile.orb.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApiModule module;

  public ApiModule_ProvideGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApiModule_ProvideGsonFactory create(ApiModule module) {
    return new ApiModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
