/*
 * Builds GetCheckImagesUseCase instances for Dagger's Factory interface, using a provider of
 * ArtifactRepo.
 */
package com.nortaria.api.cufx.data.v3.Artifact;

import com.nortaria.api.cufx.ArtifactRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCheckImagesUseCase_Factory implements Factory<GetCheckImagesUseCase> {
  private final Provider<ArtifactRepo> artifactRepoProvider;

  public GetCheckImagesUseCase_Factory(Provider<ArtifactRepo> artifactRepoProvider) {
    this.artifactRepoProvider = artifactRepoProvider;
  }

  @Override
  public GetCheckImagesUseCase get() {
    // Each call fetches the repository from the provider again and constructs a new use case
    // around it.
    return newInstance(artifactRepoProvider.get());
  }

  public static GetCheckImagesUseCase_Factory create(Provider<ArtifactRepo> artifactRepoProvider) {
    return new GetCheckImagesUseCase_Factory(artifactRepoProvider);
  }

  public static GetCheckImagesUseCase newInstance(ArtifactRepo artifactRepo) {
    return new GetCheckImagesUseCase(artifactRepo);
  }
}
