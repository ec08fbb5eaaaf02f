/*
 * Supplies a RawJsonInterceptor from the module's rawJsonInterceptor method, which needs no
 * inputs. The method is invoked on each get() call.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.interceptors.RawJsonInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_RawJsonInterceptorFactory implements Factory<RawJsonInterceptor> {
  private final ApiModule module;

  public ApiModule_RawJsonInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RawJsonInterceptor get() {
    return rawJsonInterceptor(module);
  }

  public static ApiModule_RawJsonInterceptorFactory create(ApiModule module) {
    return new ApiModule_RawJsonInterceptorFactory(module);
  }

  public static RawJsonInterceptor rawJsonInterceptor(ApiModule instance) {
    // Throws NullPointerException if the module returns null, so a RawJsonInterceptor is always
    // delivered.
    return Preconditions.checkNotNullFromProvides(instance.rawJsonInterceptor());
  }
}
