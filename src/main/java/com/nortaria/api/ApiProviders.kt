/*
 * Dagger module, contributed to the app scope, that supplies singletons for OauthStore,
 * VertifiRdcRepository, BankSettingsRepository and PermissionRepository. Because of Singleton,
 * each is built once per component and then shared.
 */
package com.nortaria.api

import android.content.Context

import com.nortaria.android.app.scopes.AppScope
import com.nortaria.api.afx.NortariaAfxService
import com.nortaria.api.afx.VertifiRdcRepository
import com.nortaria.api.afx.VertifiRdcRepositoryDefault
import com.nortaria.api.cufx.BankSettingsRepository
import com.nortaria.api.cufx.PermissionRepository
import com.nortaria.api.oauth.OauthStore
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@ContributesTo(AppScope::class)
@Module
class ApiProviders {
    @Provides @Singleton
    fun oauthStore(context: Context) = OauthStore(context)

    @Provides @Singleton
    fun verfitiRdcRepository(nortariaAfxService: NortariaAfxService): VertifiRdcRepository {
        return VertifiRdcRepositoryDefault(nortariaAfxService)
    }

    @Provides @Singleton
    fun bankSettingsRepository(): BankSettingsRepository {
        return BankSettingsRepository()
    }

    @Provides @Singleton
    fun permissionRepository(): PermissionRepository {
        return PermissionRepository()
    }
}
