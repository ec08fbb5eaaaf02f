/*
 * Injects a PostAuthActionRepo into a DigitalIdVerificationFragment by writing its field after the
 * fragment already exists. injectMembers pulls one value from the provider and passes it to the
 * static injectPostAuthActionRepo. Callers that already hold a repo can call the static method
 * directly.
 */
package com.nortaria.android.digitalid.verification;

import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalIdVerificationFragment_MembersInjector implements MembersInjector<DigitalIdVerificationFragment> {
  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  public DigitalIdVerificationFragment_MembersInjector(
      Provider<PostAuthActionRepo> postAuthActionRepoProvider) {
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
  }

  public static MembersInjector<DigitalIdVerificationFragment> create(
      Provider<PostAuthActionRepo> postAuthActionRepoProvider) {
    return new DigitalIdVerificationFragment_MembersInjector(postAuthActionRepoProvider);
  }

  @Override
  public void injectMembers(DigitalIdVerificationFragment instance) {
    injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
  }

  public static void injectPostAuthActionRepo(DigitalIdVerificationFragment instance,
      PostAuthActionRepo postAuthActionRepo) {
    // A direct field write, so the field must not be private and the fragment sees the repo only
    // after this has run.
    instance.postAuthActionRepo = postAuthActionRepo;
  }
}
