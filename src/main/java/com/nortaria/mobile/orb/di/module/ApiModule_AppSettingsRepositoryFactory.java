/*
 * Provides the AppSettingsRepository binding by passing an AfxService, an Android Context and a
 * Configuration to ApiModule.appSettingsRepository. get() resolves the three providers in that
 * order on every call and returns whatever the module builds. The factory holds no repository
 * between calls, so a repository is shared only if the enclosing component scopes this binding.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.android.app.configuration.Configuration;
import com.nortaria.api.afx.AfxService;
import com.nortaria.api.afx.data.v1.app.AppSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_AppSettingsRepositoryFactory implements Factory<AppSettingsRepository> {
  private final ApiModule module;

  private final Provider<AfxService> afxServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  public ApiModule_AppSettingsRepositoryFactory(ApiModule module,
      Provider<AfxService> afxServiceProvider, Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.afxServiceProvider = afxServiceProvider;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AppSettingsRepository get() {
    // Resolving afxServiceProvider here also drives the whole AfxService chain, including its HTTP
    // client and interceptors, if that binding is not already cached.
    return appSettingsRepository(module, afxServiceProvider.get(), contextProvider.get(), configurationProvider.get());
  }

  public static ApiModule_AppSettingsRepositoryFactory create(ApiModule module,
      Provider<AfxService> afxServiceProvider, Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider) {
    return new ApiModule_AppSettingsRepositoryFactory(module, afxServiceProvider, contextProvider, configurationProvider);
  }

  public static AppSettingsRepository appSettingsRepository(ApiModule instance,
      AfxService afxService, Context context, Configuration configuration) {
    // A null repository from the module causes a NullPointerException at this point rather than
    // later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.appSettingsRepository(afxService, context, configuration));
  }
}
