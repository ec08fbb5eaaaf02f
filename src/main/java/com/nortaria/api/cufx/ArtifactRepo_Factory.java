/*
 * Supplies ArtifactRepo objects through Dagger from a CufxApiService provider and the Application
 * provider. Each get() asks both providers for a value and passes them to newInstance, which calls
 * the ArtifactRepo constructor.
 */
package com.nortaria.api.cufx;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtifactRepo_Factory implements Factory<ArtifactRepo> {
  private final Provider<CufxApiService> cufxApiServiceProvider;

  private final Provider<Application> applicationProvider;

  public ArtifactRepo_Factory(Provider<CufxApiService> cufxApiServiceProvider,
      Provider<Application> applicationProvider) {
    this.cufxApiServiceProvider = cufxApiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ArtifactRepo get() {
    return newInstance(cufxApiServiceProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps the two providers without resolving them, so nothing is fetched until get() runs.
   */
  public static ArtifactRepo_Factory create(Provider<CufxApiService> cufxApiServiceProvider,
      Provider<Application> applicationProvider) {
    return new ArtifactRepo_Factory(cufxApiServiceProvider, applicationProvider);
  }

  public static ArtifactRepo newInstance(CufxApiService cufxApiService, Application application) {
    return new ArtifactRepo(cufxApiService, application);
  }
}
