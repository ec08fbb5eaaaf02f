/*
 * Dagger factory that builds GetAccountMessageUseCase from an AccountSettingsRepo provider; get
 * resolves the repo at call time and passes it to the static newInstance.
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
public final class GetAccountMessageUseCase_Factory implements Factory<GetAccountMessageUseCase> {
  private final Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  public GetAccountMessageUseCase_Factory(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    this.accountSettingsRepoProvider = accountSettingsRepoProvider;
  }

  @Override
  public GetAccountMessageUseCase get() {
    return newInstance(accountSettingsRepoProvider.get());
  }

  public static GetAccountMessageUseCase_Factory create(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    return new GetAccountMessageUseCase_Factory(accountSettingsRepoProvider);
  }

  // Usable without Dagger when a repo is already available, since it only calls the constructor.
  public static GetAccountMessageUseCase newInstance(AccountSettingsRepo accountSettingsRepo) {
    return new GetAccountMessageUseCase(accountSettingsRepo);
  }
}
