/*
 * Supplies an OauthGrantRepo straight from ApiModule.oauthGrantRepo, which takes no dependencies,
 * so the factory holds only the module and its get() resolves nothing before the call.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.api.oauth.OauthGrantRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_OauthGrantRepoFactory implements Factory<OauthGrantRepo> {
  private final ApiModule module;

  public ApiModule_OauthGrantRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OauthGrantRepo get() {
    return oauthGrantRepo(module);
  }

  public static ApiModule_OauthGrantRepoFactory create(ApiModule module) {
    return new ApiModule_OauthGrantRepoFactory(module);
  }

  public static OauthGrantRepo oauthGrantRepo(ApiModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.oauthGrantRepo());
  }
}
