/*
 * Supplies an UpdateGooglePlayServicesUseCase that ApiModule builds from an Android Context,
 * fetched from its provider on each get(), with a null check on the module's result.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.mobile.orb.util.UpdateGooglePlayServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_GetUpdateGooglePlayServicesUseCaseFactory implements Factory<UpdateGooglePlayServicesUseCase> {
  private final ApiModule module;

  /**
   * Which Context arrives is decided by the provider's binding, not by this class.
   */
  private final Provider<Context> contextProvider;

  public ApiModule_GetUpdateGooglePlayServicesUseCaseFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateGooglePlayServicesUseCase get() {
    return getUpdateGooglePlayServicesUseCase(module, contextProvider.get());
  }

  public static ApiModule_GetUpdateGooglePlayServicesUseCaseFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    // Builds the factory without calling the Context provider.
    return new ApiModule_GetUpdateGooglePlayServicesUseCaseFactory(module, contextProvider);
  }

  public static UpdateGooglePlayServicesUseCase getUpdateGooglePlayServicesUseCase(ApiModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getUpdateGooglePlayServicesUseCase(context));
  }
}
