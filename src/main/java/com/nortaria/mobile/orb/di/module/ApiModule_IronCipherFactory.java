/*
 * Supplies an iron.Cipher that ApiModule.ironCipher builds from an Android Context; get() resolves
 * the Context through its provider at call time, and the static helper rejects a null result.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iron.Cipher;

import javax.inject.Provider;

public final class ApiModule_IronCipherFactory implements Factory<Cipher> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_IronCipherFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cipher get() {
    // Not cached here: each call resolves the Context and invokes the module again.
    return ironCipher(module, contextProvider.get());
  }

  public static ApiModule_IronCipherFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_IronCipherFactory(module, contextProvider);
  }

  public static Cipher ironCipher(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.ironCipher(context));
  }
}
