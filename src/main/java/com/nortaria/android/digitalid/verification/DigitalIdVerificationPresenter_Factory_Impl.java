/*
 * Adapts the verification delegate factory to DigitalIdVerificationPresenter.Factory, turning
 * create(onDeainPath) into a delegate get call. The static create wraps one adapter in a Provider
 * for the dependency graph.
 */
package com.nortaria.android.digitalid.verification;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

// Enables Dagger's assisted injection in our presenter
public final class DigitalIdVerificationPresenter_Factory_Impl implements DigitalIdVerificationPresenter.Factory {
  private final DigitalIdVerificationPresenter_Factory delegateFactory;

  DigitalIdVerificationPresenter_Factory_Impl(
      DigitalIdVerificationPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DigitalIdVerificationPresenter create(String onDeainPath) {
    return delegateFactory.get(onDeainPath);
  }

  public static Provider<DigitalIdVerificationPresenter.Factory> create(
      DigitalIdVerificationPresenter_Factory delegateFactory) {
    // InstanceFactory returns this same adapter from every get.
    return InstanceFactory.create(new DigitalIdVerificationPresenter_Factory_Impl(delegateFactory));
  }
}
