/*
 * Dagger factory that builds an OauthRefreshTokenUseCase from a repository provider.
 */
package com.nortaria.api.oauth

import dagger.internal.Factory
import javax.inject.Provider

public class OauthRefreshTokenUseCase_Factory(
  private val param0: Provider<OauthRepository>
) : Factory<OauthRefreshTokenUseCase> {
  /**
   * Pulls a repository from the provider on each call, so every get returns a new use case.
   */
  public override fun `get`(): OauthRefreshTokenUseCase = newInstance(param0.get())

  public companion object {
    @JvmStatic
    public fun create(param0: Provider<OauthRepository>): OauthRefreshTokenUseCase_Factory =
        OauthRefreshTokenUseCase_Factory(param0)

    @JvmStatic
    public fun newInstance(param0: OauthRepository): OauthRefreshTokenUseCase =
        OauthRefreshTokenUseCase(param0)
  }
}
