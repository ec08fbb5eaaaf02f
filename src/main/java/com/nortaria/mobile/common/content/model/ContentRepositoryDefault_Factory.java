/*
 * Builds ContentRepositoryDefault objects for Dagger. get() asks the held AfxService provider for
 * a service and passes it to newInstance, so every get() call constructs a new repository. The
 * static create and newInstance methods let other wiring code build the factory or the repository
 * directly, without going through get().
 */
package com.nortaria.mobile.common.content.model;

import com.nortaria.api.afx.AfxService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentRepositoryDefault_Factory implements Factory<ContentRepositoryDefault> {
  private final Provider<AfxService> afxServiceProvider;

  public ContentRepositoryDefault_Factory(Provider<AfxService> afxServiceProvider) {
    this.afxServiceProvider = afxServiceProvider;
  }

  @Override
  public ContentRepositoryDefault get() {
    return newInstance(afxServiceProvider.get());
  }

  public static ContentRepositoryDefault_Factory create(
      Provider<AfxService> afxServiceProvider) {
    return new ContentRepositoryDefault_Factory(afxServiceProvider);
  }

  public static ContentRepositoryDefault newInstance(AfxService afxService) {
    return new ContentRepositoryDefault(afxService);
  }
}
