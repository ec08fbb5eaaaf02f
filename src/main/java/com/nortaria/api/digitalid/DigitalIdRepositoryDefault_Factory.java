/*
 * Dagger factory for DigitalIdRepositoryDefault, built from a DigitalIdService and an Android
 * Context. create wraps the two providers, and newInstance builds the repository directly when
 * both values are already at hand.
 */
package com.nortaria.api.digitalid;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DigitalIdRepositoryDefault_Factory implements Factory<DigitalIdRepositoryDefault> {
  private final Provider<DigitalIdService> digitalIdServiceProvider;

  private final Provider<Context> contextProvider;

  public DigitalIdRepositoryDefault_Factory(Provider<DigitalIdService> digitalIdServiceProvider,
      Provider<Context> contextProvider) {
    this.digitalIdServiceProvider = digitalIdServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DigitalIdRepositoryDefault get() {
    // Both providers are queried on every call and a new repository is constructed each time, so
    // any scoping or caching is left to the providers themselves.
    return newInstance(digitalIdServiceProvider.get(), contextProvider.get());
  }

  public static DigitalIdRepositoryDefault_Factory create(
      Provider<DigitalIdService> digitalIdServiceProvider, Provider<Context> contextProvider) {
    return new DigitalIdRepositoryDefault_Factory(digitalIdServiceProvider, contextProvider);
  }

  public static DigitalIdRepositoryDefault newInstance(DigitalIdService digitalIdService,
      Context context) {
    return new DigitalIdRepositoryDefault(digitalIdService, context);
  }
}
