/*
 * Builds a UserAgentInterceptor for Dagger by taking a Context and a DeviceRepository from their
 * providers and passing both to ApiModule.userAgentInterceptor. create() only stores the module
 * and the two providers. get() pulls both dependencies again on every call. The static
 * userAgentInterceptor method holds the module call itself, so it can also be called without a
 * factory instance.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.android.app.DeviceRepository;
import com.nortaria.api.interceptors.UserAgentInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_UserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public ApiModule_UserAgentInterceptorFactory(ApiModule module,
      Provider<Context> contextProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    return userAgentInterceptor(module, contextProvider.get(), deviceRepositoryProvider.get());
  }

  public static ApiModule_UserAgentInterceptorFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<DeviceRepository> deviceRepositoryProvider) {
    return new ApiModule_UserAgentInterceptorFactory(module, contextProvider, deviceRepositoryProvider);
  }

  public static UserAgentInterceptor userAgentInterceptor(ApiModule instance, Context context,
      DeviceRepository deviceRepository) {
    // Throws NullPointerException if the module method returns null, so a null interceptor never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.userAgentInterceptor(context, deviceRepository));
  }
}
