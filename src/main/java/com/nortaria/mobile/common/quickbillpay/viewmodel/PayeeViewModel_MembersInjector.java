/*
 * Fills three use-case fields of an existing PayeeViewModel for Dagger. One provider is kept per
 * dependency. injectMembers asks each provider for a value in turn and hands it to a static setter
 * that writes the field directly, so those fields must be reachable from this package. The static
 * setters can also be called on their own to set a single field.
 */
package com.nortaria.mobile.common.quickbillpay.viewmodel;

import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayMFAPartyListUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.GetPaymentCalendarUseCase;
import com.nortaria.mobile.common.quickbillpay.usecase.SubmitPaymentUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayeeViewModel_MembersInjector implements MembersInjector<PayeeViewModel> {
  private final Provider<GetPaymentCalendarUseCase> getPaymentCalendarUseCaseProvider;

  private final Provider<SubmitPaymentUseCase> submitPaymentUseCaseProvider;

  private final Provider<GetBillPayMFAPartyListUseCase> getBillPayMFAPartyListUseCaseProvider;

  public PayeeViewModel_MembersInjector(
      Provider<GetPaymentCalendarUseCase> getPaymentCalendarUseCaseProvider,
      Provider<SubmitPaymentUseCase> submitPaymentUseCaseProvider,
      Provider<GetBillPayMFAPartyListUseCase> getBillPayMFAPartyListUseCaseProvider) {
    this.getPaymentCalendarUseCaseProvider = getPaymentCalendarUseCaseProvider;
    this.submitPaymentUseCaseProvider = submitPaymentUseCaseProvider;
    this.getBillPayMFAPartyListUseCaseProvider = getBillPayMFAPartyListUseCaseProvider;
  }

  /**
   * Builds an injector from the three providers; nothing is fetched from them until injectMembers
   * runs.
   */
  public static MembersInjector<PayeeViewModel> create(
      Provider<GetPaymentCalendarUseCase> getPaymentCalendarUseCaseProvider,
      Provider<SubmitPaymentUseCase> submitPaymentUseCaseProvider,
      Provider<GetBillPayMFAPartyListUseCase> getBillPayMFAPartyListUseCaseProvider) {
    return new PayeeViewModel_MembersInjector(
        getPaymentCalendarUseCaseProvider, submitPaymentUseCaseProvider, getBillPayMFAPartyListUseCaseProvider);
  }

  @Override
  public void injectMembers(PayeeViewModel instance) {
    // Each get() happens at injection time, so a provider that creates new objects gives every
    // injected view model its own use cases; the order of these lines is the order in which the
    // providers are called.
    injectGetPaymentCalendarUseCase(instance, getPaymentCalendarUseCaseProvider.get());
    injectSubmitPaymentUseCase(instance, submitPaymentUseCaseProvider.get());
    injectGetBillPayMFAPartyListUseCase(instance, getBillPayMFAPartyListUseCaseProvider.get());
  }

  public static void injectGetPaymentCalendarUseCase(PayeeViewModel instance,
      GetPaymentCalendarUseCase getPaymentCalendarUseCase) {
    // Plain field assignment with no null check, so a null from the provider is stored as is.
    instance.getPaymentCalendarUseCase = getPaymentCalendarUseCase;
  }

  public static void injectSubmitPaymentUseCase(PayeeViewModel instance,
      SubmitPaymentUseCase submitPaymentUseCase) {
    instance.submitPaymentUseCase = submitPaymentUseCase;
  }

  public static void injectGetBillPayMFAPartyListUseCase(PayeeViewModel instance,
      GetBillPayMFAPartyListUseCase getBillPayMFAPartyListUseCase) {
    instance.getBillPayMFAPartyListUseCase = getBillPayMFAPartyListUseCase;
  }
}
