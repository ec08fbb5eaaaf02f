/*
 * Dagger factory for AccountListPaymentInfoAccountTypesUseCase, whose only dependency is an
 * AccountSettingsRepo. create wraps the provider; newInstance builds the use case from a repo
 * already at hand.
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
public final class AccountListPaymentInfoAccountTypesUseCase_Factory implements Factory<AccountListPaymentInfoAccountTypesUseCase> {
  private final Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  public AccountListPaymentInfoAccountTypesUseCase_Factory(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    this.accountSettingsRepoProvider = accountSettingsRepoProvider;
  }

  @Override
  public AccountListPaymentInfoAccountTypesUseCase get() {
    // The repo is taken from its provider on each call and a new use case is built every time, so
    // any sharing of the repo depends on how that provider is scoped.
    return newInstance(accountSettingsRepoProvider.get());
  }

  public static AccountListPaymentInfoAccountTypesUseCase_Factory create(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    return new AccountListPaymentInfoAccountTypesUseCase_Factory(accountSettingsRepoProvider);
  }

  public static AccountListPaymentInfoAccountTypesUseCase newInstance(
      AccountSettingsRepo accountSettingsRepo) {
    return new AccountListPaymentInfoAccountTypesUseCase(accountSettingsRepo);
  }
}
