/*
 * Supplies a MaintenanceInterceptor built by ApiModule from an Android Context; an interceptor of
 * this type is one of the arguments the OauthService factory feeds into ApiModule.oauthService.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.api.interceptors.MaintenanceInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_MaintenanceInterceptorFactory implements Factory<MaintenanceInterceptor> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_MaintenanceInterceptorFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MaintenanceInterceptor get() {
    // Resolves the Context at call time and asks the module again on each call; reuse depends on
    // scoping elsewhere.
    return maintenanceInterceptor(module, contextProvider.get());
  }

  public static ApiModule_MaintenanceInterceptorFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_MaintenanceInterceptorFactory(module, contextProvider);
  }

  public static MaintenanceInterceptor maintenanceInterceptor(ApiModule instance, Context context) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.maintenanceInterceptor(context));
  }
}
