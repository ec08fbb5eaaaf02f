/*
 * Gives an AccountListFragment the use case that lists which account types show payment info:
 * injectMembers takes one from the provider, and the static setter assigns the field. The
 * fragment's injection in onCreate has to run before onCreateView, which calls that use case.
 */
package com.nortaria.mobile.widgets.accounts;

import com.nortaria.api.orbfx.AccountListPaymentInfoAccountTypesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the payment info use case on the fragment.
 */
public final class AccountListFragment_MembersInjector implements MembersInjector<AccountListFragment> {
  private final Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider;

  public AccountListFragment_MembersInjector(Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider) {
    this.accountListPaymentInfoAccountTypesUseCaseProvider = accountListPaymentInfoAccountTypesUseCaseProvider;
  }

  public static MembersInjector<AccountListFragment> create(Provider<AccountListPaymentInfoAccountTypesUseCase> accountListPaymentInfoAccountTypesUseCaseProvider) {
    return new AccountListFragment_MembersInjector(accountListPaymentInfoAccountTypesUseCaseProvider);
  }

  @Override
  public void injectMembers(AccountListFragment instance) {
    // get() runs on each call, so the fragment receives whatever the provider yields then, and
    // whether it is shared depends on the provider's scope.
    injectAccountListPaymentInfoAccountTypesUseCase(instance, accountListPaymentInfoAccountTypesUseCaseProvider.get());
  }

  public static void injectAccountListPaymentInfoAccountTypesUseCase(AccountListFragment instance, AccountListPaymentInfoAccountTypesUseCase accountListPaymentInfoAccountTypesUseCase) {
    instance.accountListPaymentInfoAccountTypesUseCase = accountListPaymentInfoAccountTypesUseCase;
  }
}
