/*
 * Provides the ContentRepository binding by passing the AfxService from its single provider to
 * ApiModule.contentRepository, once per get() call, with no caching in the factory.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.afx.AfxService;
import com.nortaria.mobile.common.content.model.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ContentRepositoryFactory implements Factory<ContentRepository> {
  private final ApiModule module;

  private final Provider<AfxService> afxServiceProvider;

  public ApiModule_ContentRepositoryFactory(ApiModule module,
      Provider<AfxService> afxServiceProvider) {
    this.module = module;
    this.afxServiceProvider = afxServiceProvider;
  }

  @Override
  public ContentRepository get() {
    return contentRepository(module, afxServiceProvider.get());
  }

  public static ApiModule_ContentRepositoryFactory create(ApiModule module,
      Provider<AfxService> afxServiceProvider) {
    return new ApiModule_ContentRepositoryFactory(module, afxServiceProvider);
  }

  public static ContentRepository contentRepository(ApiModule instance, AfxService afxService) {
    // The module's result is checked for null, and a null ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.contentRepository(afxService));
  }
}
