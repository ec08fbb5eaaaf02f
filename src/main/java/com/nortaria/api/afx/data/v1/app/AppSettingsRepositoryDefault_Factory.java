/*
 * Builds AppSettingsRepositoryDefault objects for the Dagger graph from three providers: an
 * AfxService, an Android Context and a Configuration. get() pulls a value from each provider on
 * every call and hands the three to newInstance, which calls the constructor directly.
 */
package com.nortaria.api.afx.data.v1.app;

import android.content.Context;

import com.nortaria.android.app.configuration.Configuration;
import com.nortaria.api.afx.AfxService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsRepositoryDefault_Factory implements Factory<AppSettingsRepositoryDefault> {
  private final Provider<AfxService> afxServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Configuration> configurationProvider;

  public AppSettingsRepositoryDefault_Factory(Provider<AfxService> afxServiceProvider,
      Provider<Context> contextProvider, Provider<Configuration> configurationProvider) {
    this.afxServiceProvider = afxServiceProvider;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public AppSettingsRepositoryDefault get() {
    // Nothing is cached here, so each get() constructs a new repository; any sharing depends on
    // how the providers and bindings are scoped.
    return newInstance(afxServiceProvider.get(), contextProvider.get(), configurationProvider.get());
  }

  public static AppSettingsRepositoryDefault_Factory create(
      Provider<AfxService> afxServiceProvider, Provider<Context> contextProvider,
      Provider<Configuration> configurationProvider) {
    return new AppSettingsRepositoryDefault_Factory(afxServiceProvider, contextProvider, configurationProvider);
  }

  /**
   * The argument order must match the parameter order of the repository constructor.
   */
  public static AppSettingsRepositoryDefault newInstance(AfxService afxService, Context context,
      Configuration configuration) {
    return new AppSettingsRepositoryDefault(afxService, context, configuration);
  }
}
