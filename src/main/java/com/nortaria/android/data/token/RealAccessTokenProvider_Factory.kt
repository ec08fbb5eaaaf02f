/*
 * Builds RealAccessTokenProvider for Dagger. get pulls the client id, client secret, OauthStore
 * and TokenService from their providers in constructor order and passes them to newInstance.
 * create wraps the four providers, while newInstance constructs the provider directly from plain
 * values. The two String providers are told apart only by position, so their order must match the
 * constructor's ClientId then ClientSecret.
 */
package com.nortaria.android.data.token

import com.nortaria.android.data.token.service.TokenService
import com.nortaria.api.oauth.OauthStore
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class RealAccessTokenProvider_Factory(
  private val param0: Provider<String>,
  private val param1: Provider<String>,
  private val param2: Provider<OauthStore>,
  private val param3: Provider<TokenService>
) : Factory<RealAccessTokenProvider> {
  override fun get(): RealAccessTokenProvider = newInstance(param0.get(),
      param1.get(),
      param2.get(),
      param3.get())

  companion object {
    @JvmStatic
    fun create(
      param0: Provider<String>,
      param1: Provider<String>,
      param2: Provider<OauthStore>,
      param3: Provider<TokenService>
    ): RealAccessTokenProvider_Factory = RealAccessTokenProvider_Factory(
        param0, param1, param2, param3
    )

    @JvmStatic
    fun newInstance(
      param0: String,
      param1: String,
      param2: OauthStore,
      param3: TokenService
    ): RealAccessTokenProvider = RealAccessTokenProvider(param0, param1, param2,
        param3)
  }
}
