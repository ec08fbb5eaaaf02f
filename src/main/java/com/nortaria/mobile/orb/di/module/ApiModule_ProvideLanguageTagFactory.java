/*
 * Supplies a language tag String from the module's dependency-free provideLanguageTag method. The
 * method is called anew on every get().
 */
package com.nortaria.mobile.orb.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideLanguageTagFactory implements Factory<String> {
  private final ApiModule module;

  public ApiModule_ProvideLanguageTagFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideLanguageTag(module);
  }

  public static ApiModule_ProvideLanguageTagFactory create(ApiModule module) {
    return new ApiModule_ProvideLanguageTagFactory(module);
  }

  public static String provideLanguageTag(ApiModule instance) {
    // A null tag throws NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageTag());
  }
}
