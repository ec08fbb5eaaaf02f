/*
 * Dagger factory that builds an OauthGenerateTokenUseCase from a repository provider.
 */
package com.nortaria.api.oauth

import dagger.internal.Factory
import javax.inject.Provider

public class OauthGenerateTokenUseCase_Factory(
  private val param0: Provider<OauthRepository>
) : Factory<OauthGenerateTokenUseCase> {
  /**
   * Asks the provider for a repository on every call, so each get builds a new use case.
   */
  public override fun `get`(): OauthGenerateTokenUseCase = newInstance(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<OauthRepository>): OauthGenerateTokenUseCase_Factory =
        OauthGenerateTokenUseCase_Factory(param0)

    @JvmStatic
    public fun newInstance(param0: OauthRepository): OauthGenerateTokenUseCase =
        OauthGenerateTokenUseCase(param0)
  }
}
