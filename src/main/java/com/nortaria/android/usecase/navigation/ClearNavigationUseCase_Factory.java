/*
 * Dagger factory that builds ClearNavigationUseCase from a NavigationRepo provider. create wraps
 * the provider, and get reads it and calls newInstance.
 */
package com.nortaria.android.usecase.navigation;

import com.nortaria.api.repos.NavigationRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearNavigationUseCase_Factory implements Factory<ClearNavigationUseCase> {
  private final Provider<NavigationRepo> navRepoProvider;

  public ClearNavigationUseCase_Factory(Provider<NavigationRepo> navRepoProvider) {
    this.navRepoProvider = navRepoProvider;
  }

  @Override
  public ClearNavigationUseCase get() {
    return newInstance(navRepoProvider.get());
  }

  public static ClearNavigationUseCase_Factory create(Provider<NavigationRepo> navRepoProvider) {
    return new ClearNavigationUseCase_Factory(navRepoProvider);
  }

  /**
   * Lets code that already has a NavigationRepo build the use case without going through a
   * provider.
   */
  public static ClearNavigationUseCase newInstance(NavigationRepo navRepo) {
    return new ClearNavigationUseCase(navRepo);
  }
}
