/*
 * Supplies a PostAuthActionRepo from the module's postAuthActionRepo method, which takes no
 * dependencies. Each get() call invokes that method again.
 */
package com.nortaria.mobile.orb.di.module;

import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_PostAuthActionRepoFactory implements Factory<PostAuthActionRepo> {
  private final ApiModule module;

  public ApiModule_PostAuthActionRepoFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public PostAuthActionRepo get() {
    return postAuthActionRepo(module);
  }

  public static ApiModule_PostAuthActionRepoFactory create(ApiModule module) {
    return new ApiModule_PostAuthActionRepoFactory(module);
  }

  public static PostAuthActionRepo postAuthActionRepo(ApiModule instance) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // repo.
    return Preconditions.checkNotNullFromProvides(instance.postAuthActionRepo());
  }
}
