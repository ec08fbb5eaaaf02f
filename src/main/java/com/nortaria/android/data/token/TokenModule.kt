/*
 * Supplies TokenService to the app scope by having the injected Retrofit build the interface's
 * implementation, so its calls use that Retrofit's configuration.
 */
package com.nortaria.android.data.token

import com.nortaria.android.app.scopes.AppScope
import com.nortaria.android.data.token.service.TokenService
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@ContributesTo(AppScope::class)
object TokenModule {
    @Provides
    fun provideTokenService(retrofit: Retrofit): TokenService {
        return retrofit.create(TokenService::class.java)
    }
}
