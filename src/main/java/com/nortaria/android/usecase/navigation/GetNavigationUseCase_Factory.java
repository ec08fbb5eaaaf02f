/*
 * Dagger factory that builds GetNavigationUseCase from a NavigationRepo provider. create wraps the
 * provider, and get reads it and calls newInstance.
 */
package com.nortaria.android.usecase.navigation;

import com.nortaria.api.repos.NavigationRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNavigationUseCase_Factory implements Factory<GetNavigationUseCase> {
  private final Provider<NavigationRepo> navRepoProvider;

  public GetNavigationUseCase_Factory(Provider<NavigationRepo> navRepoProvider) {
    this.navRepoProvider = navRepoProvider;
  }

  @Override
  public GetNavigationUseCase get() {
    // Each call builds a new use case; the provider's scoping decides whether the repo is shared.
    return newInstance(navRepoProvider.get());
  }

  public static GetNavigationUseCase_Factory create(Provider<NavigationRepo> navRepoProvider) {
    return new GetNavigationUseCase_Factory(navRepoProvider);
  }

  public static GetNavigationUseCase newInstance(NavigationRepo navRepo) {
    return new GetNavigationUseCase(navRepo);
  }
}
