/*
 * Dagger factory for OauthStore. It pulls a Context from contextProvider on each get() and hands
 * it to ApiProviders.oauthStore. Callers that already have a Context can use the static oauthStore
 * helper and skip the provider.
 */
package com.nortaria.api

import android.content.Context

import com.nortaria.api.oauth.OauthStore

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

class ApiProviders_OauthStoreFactory(
  private val module: ApiProviders,
  private val contextProvider: Provider<Context>,
) : Factory<OauthStore> {
  override fun `get`(): OauthStore = oauthStore(module, contextProvider.get())

  companion object {
    @JvmStatic
    fun create(module: ApiProviders, contextProvider: Provider<Context>): ApiProviders_OauthStoreFactory = ApiProviders_OauthStoreFactory(module,
        contextProvider)

    @JvmStatic
    fun oauthStore(module: ApiProviders, context: Context): OauthStore =
        Preconditions.checkNotNull(module.oauthStore(context),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
