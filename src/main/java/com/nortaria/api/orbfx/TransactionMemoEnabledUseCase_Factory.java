/*
 * Dagger factory for TransactionMemoEnabledUseCase, which needs only an AccountSettingsRepo.
 * create wraps the provider, and newInstance constructs the use case from a repo supplied
 * directly.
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
public final class TransactionMemoEnabledUseCase_Factory implements Factory<TransactionMemoEnabledUseCase> {
  private final Provider<AccountSettingsRepo> accountSettingsRepoProvider;

  public TransactionMemoEnabledUseCase_Factory(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    this.accountSettingsRepoProvider = accountSettingsRepoProvider;
  }

  @Override
  public TransactionMemoEnabledUseCase get() {
    // The provider is consulted each time get runs, so each call returns a distinct use case
    // instance.
    return newInstance(accountSettingsRepoProvider.get());
  }

  public static TransactionMemoEnabledUseCase_Factory create(
      Provider<AccountSettingsRepo> accountSettingsRepoProvider) {
    return new TransactionMemoEnabledUseCase_Factory(accountSettingsRepoProvider);
  }

  public static TransactionMemoEnabledUseCase newInstance(AccountSettingsRepo accountSettingsRepo) {
    return new TransactionMemoEnabledUseCase(accountSettingsRepo);
  }
}
