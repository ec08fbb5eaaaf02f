/*
 * Provides the DigitalIdRepository binding by passing a DigitalIdService and an Android Context to
 * ApiModule.digitalIdRepository. Each get() resolves both providers in that order and returns the
 * module's repository without caching it.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.api.digitalid.DigitalIdRepository;
import com.nortaria.api.digitalid.DigitalIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_DigitalIdRepositoryFactory implements Factory<DigitalIdRepository> {
  private final ApiModule module;

  private final Provider<DigitalIdService> digitalIdServiceProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_DigitalIdRepositoryFactory(ApiModule module,
      Provider<DigitalIdService> digitalIdServiceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.digitalIdServiceProvider = digitalIdServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DigitalIdRepository get() {
    // The service provider is asked first, so building the repository can also trigger creation of
    // the DigitalIdService with its HTTP client and interceptors.
    return digitalIdRepository(module, digitalIdServiceProvider.get(), contextProvider.get());
  }

  public static ApiModule_DigitalIdRepositoryFactory create(ApiModule module,
      Provider<DigitalIdService> digitalIdServiceProvider, Provider<Context> contextProvider) {
    return new ApiModule_DigitalIdRepositoryFactory(module, digitalIdServiceProvider, contextProvider);
  }

  public static DigitalIdRepository digitalIdRepository(ApiModule instance,
      DigitalIdService digitalIdService, Context context) {
    // A null repository from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.digitalIdRepository(digitalIdService, context));
  }
}
