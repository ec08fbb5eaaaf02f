/*
 * Binds the AccessTokenProvider interface to RealAccessTokenProvider inside AppComponent's graph.
 */
package anvil.module.com.nortaria.mobile.orb.di.component

import com.nortaria.android.data.token.AccessTokenProvider
import com.nortaria.android.data.token.RealAccessTokenProvider

import dagger.Binds
import dagger.Module

/**
 * The module Anvil merges into AppComponent: the @ContributesBinding bindings of AppScope.
 */
@Module
abstract class AppComponentAnvilModule {
    @Binds
    abstract fun bindAccessTokenProvider(realAccessTokenProvider: RealAccessTokenProvider): AccessTokenProvider
}
