/*
 * Fills in the two injectable fields of an already-constructed ContentActivityViewModel for
 * Dagger. injectMembers asks each held provider for a value and hands it to a static setter, which
 * writes the field directly, so those fields must be visible from this package. The static setters
 * can also be called on their own to set a single field, for example in tests.
 */
package com.nortaria.mobile.common.content.viewmodel;

import com.nortaria.mobile.common.content.model.ContentRepository;
import com.nortaria.mobile.common.util.PostAuthActionRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentActivityViewModel_MembersInjector implements MembersInjector<ContentActivityViewModel> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PostAuthActionRepo> postAuthActionRepoProvider;

  public ContentActivityViewModel_MembersInjector(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.postAuthActionRepoProvider = postAuthActionRepoProvider;
  }

  public static MembersInjector<ContentActivityViewModel> create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PostAuthActionRepo> postAuthActionRepoProvider) {
    return new ContentActivityViewModel_MembersInjector(contentRepositoryProvider, postAuthActionRepoProvider);
  }

  @Override
  public void injectMembers(ContentActivityViewModel instance) {
    // The content repository is set before the post-auth repo. Each injectMembers call asks both
    // providers again, so injecting the same instance twice overwrites the earlier values.
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectPostAuthActionRepo(instance, postAuthActionRepoProvider.get());
  }

  public static void injectContentRepository(ContentActivityViewModel instance,
      ContentRepository contentRepository) {
    // Plain field write with no null check: a null from the provider is stored as it is.
    instance.contentRepository = contentRepository;
  }

  public static void injectPostAuthActionRepo(ContentActivityViewModel instance,
      PostAuthActionRepo postAuthActionRepo) {
    instance.postAuthActionRepo = postAuthActionRepo;
  }
}
