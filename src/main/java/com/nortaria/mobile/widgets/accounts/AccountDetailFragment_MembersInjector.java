/*
 * Copies a PostAuthActionRepo into an AccountDetailFragment's field. The instance holds a
 * provider, and each injectMembers call asks it for a repo and hands that repo to the static
 * setter, which can also be called on its own.
 */
package com.nortaria.mobile.widgets.accounts;

import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the post-auth action repo on the fragment.
 */
public final class AccountDetailFragment_MembersInjector implements MembersInjector<AccountDetailFragment> {
  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  public AccountDetailFragment_MembersInjector(Provider<PostAuthActionRepo> postAuthActionRepoProvider) {
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
  }

  public static MembersInjector<AccountDetailFragment> create(Provider<PostAuthActionRepo> postAuthActionRepoProvider) {
    return new AccountDetailFragment_MembersInjector(postAuthActionRepoProvider);
  }

  @Override
  public void injectMembers(AccountDetailFragment instance) {
    // The provider is asked again on every injection, so each fragment gets whatever the provider
    // yields at that moment.
    injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
  }

  public static void injectPostAuthActionRepo(AccountDetailFragment instance, PostAuthActionRepo postAuthActionRepo) {
    instance.postAuthActionRepo = postAuthActionRepo;
  }
}
