/*
 * Dagger factory for FetchAccountSettingsUseCase, wired to an AccountSettingsRepo provider. create
 * wraps the provider, and newInstance can be called directly with a repo in hand.
 */
package com.nortaria.api.orbfx;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FetchAccountSettingsUseCase_Factory implements Factory<FetchAccountSettingsUseCase> {
  private final Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  public FetchAccountSettingsUseCase_Factory(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    this.accountSettingsRepoProvider = accountSettingsRepoProvider;
  }

  @Override
  public FetchAccountSettingsUseCase get() {
    // No instance is cached here: every call fetches the repo and constructs a new use case.
    return newInstance(accountSettingsRepoProvider.get());
  }

  public static FetchAccountSettingsUseCase_Factory create(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    return new FetchAccountSettingsUseCase_Factory(accountSettingsRepoProvider);
  }

  public static FetchAccountSettingsUseCase newInstance(AccountSettingsRepo accountSettingsRepo) {
    return new FetchAccountSettingsUseCase(accountSettingsRepo);
  }
}
