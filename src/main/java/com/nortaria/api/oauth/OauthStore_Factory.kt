/*
 * Creates a new OauthStore for Dagger on every get(), passing the Context taken from its provider.
 * The static create and newInstance offer the same construction without an instance.
 */
package com.nortaria.api.oauth

import android.content.Context

import dagger.internal.Factory

import javax.inject.Provider

class OauthStore_Factory(
  private val contextProvider: Provider<Context>
) : Factory<OauthStore> {
  override fun get(): OauthStore = newInstance(contextProvider.get())

  companion object {
    @JvmStatic
    fun create(contextProvider: Provider<Context>): OauthStore_Factory =
        OauthStore_Factory(contextProvider)

    @JvmStatic
    fun newInstance(context: Context): OauthStore = OauthStore(context)
  }
}
