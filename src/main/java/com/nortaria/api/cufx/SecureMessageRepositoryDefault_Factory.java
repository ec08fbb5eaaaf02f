/*
 * Produces SecureMessageRepositoryDefault objects for Dagger from a CufxApiService provider and
 * the Application provider. get() resolves both providers on each call and forwards the results to
 * newInstance, which invokes the constructor, so every call yields a new repository object.
 */
package com.nortaria.api.cufx;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureMessageRepositoryDefault_Factory implements Factory<SecureMessageRepositoryDefault> {
  private final Provider<CufxApiService> cufxApiServiceProvider;

  private final Provider<Application> applicationProvider;

  public SecureMessageRepositoryDefault_Factory(Provider<CufxApiService> cufxApiServiceProvider,
      Provider<Application> applicationProvider) {
    this.cufxApiServiceProvider = cufxApiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SecureMessageRepositoryDefault get() {
    return newInstance(cufxApiServiceProvider.get(), applicationProvider.get());
  }

  public static SecureMessageRepositoryDefault_Factory create(
      Provider<CufxApiService> cufxApiServiceProvider, Provider<Application> applicationProvider) {
    return new SecureMessageRepositoryDefault_Factory(cufxApiServiceProvider, applicationProvider);
  }

  /**
   * Builds the repository directly without any providers, for use when both dependencies are
   * already in hand.
   */
  public static SecureMessageRepositoryDefault newInstance(CufxApiService cufxApiService,
      Application application) {
    return new SecureMessageRepositoryDefault(cufxApiService, application);
  }
}
