/*
 * Supplies an iron.Storage built by ApiModule.ironStorage from an Android Context resolved through
 * a provider, and turns a null result from the module into a NullPointerException.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import iron.Storage;

import javax.inject.Provider;

public final class ApiModule_IronStorageFactory implements Factory<Storage> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_IronStorageFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Storage get() {
    return ironStorage(module, contextProvider.get());
  }

  public static ApiModule_IronStorageFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    // Stores the two references only; the Context is not resolved until get() runs.
    return new ApiModule_IronStorageFactory(module, contextProvider);
  }

  public static Storage ironStorage(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.ironStorage(context));
  }
}
