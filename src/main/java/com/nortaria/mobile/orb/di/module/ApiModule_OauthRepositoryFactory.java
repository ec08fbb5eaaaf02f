/*
 * Supplies an OauthRepository that ApiModule builds from an OauthService and an Android Context.
 * get() resolves both through their providers, and the static helper null-checks the module's
 * result. The OauthService input is of the type the OauthService factory supplies.
 */
package com.nortaria.mobile.orb.di.module;

import android.content.Context;

import com.nortaria.api.oauth.OauthRepository;
import com.nortaria.api.oauth.OauthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_OauthRepositoryFactory implements Factory<OauthRepository> {
  private final ApiModule module;

  private final Provider<OauthService> oauthServiceProvider;

  private final Provider<Context> contextProvider;

  public ApiModule_OauthRepositoryFactory(ApiModule module,
      Provider<OauthService> oauthServiceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.oauthServiceProvider = oauthServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OauthRepository get() {
    // The OauthService provider is called before the Context provider, matching parameter order;
    // each is resolved again on every call.
    return oauthRepository(module, oauthServiceProvider.get(), contextProvider.get());
  }

  public static ApiModule_OauthRepositoryFactory create(ApiModule module,
      Provider<OauthService> oauthServiceProvider, Provider<Context> contextProvider) {
    return new ApiModule_OauthRepositoryFactory(module, oauthServiceProvider, contextProvider);
  }

  public static OauthRepository oauthRepository(ApiModule instance, OauthService oauthService,
      Context context) {
    // A direct call with resolved values skips both providers but keeps the null check, which
    // throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.oauthRepository(oauthService, context));
  }
}
