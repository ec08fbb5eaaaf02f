/*
 * Lets Dagger obtain TokenService: get resolves Retrofit from its provider and forwards it to
 * TokenModule.provideTokenService. The static provideTokenService wraps that call in a not-null
 * check, so a null result fails with an exception that names the non-@Nullable @Provides rule.
 */
package com.nortaria.android.data.token

import com.nortaria.android.data.token.service.TokenService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class TokenModule_ProvideTokenServiceFactory(
  private val param0: Provider<Retrofit>
) : Factory<TokenService> {
  override fun get(): TokenService = provideTokenService(param0.get())

  companion object {
    @JvmStatic
    fun create(param0: Provider<Retrofit>): TokenModule_ProvideTokenServiceFactory =
        TokenModule_ProvideTokenServiceFactory(param0)

    @JvmStatic
    fun provideTokenService(param0: Retrofit): TokenService =
        Preconditions.checkNotNull(TokenModule.provideTokenService(param0),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
