/*
 * Builds OauthRepositoryDefault instances for Dagger. Each get() call pulls an OauthService and a
 * Context from their providers and constructs a new repository, so no instance is shared between
 * calls.
 */
package com.nortaria.api.oauth

import android.content.Context

import dagger.internal.Factory

import javax.inject.Provider

class OauthRepositoryDefault_Factory(
  private val oauthServiceProvider: Provider<OauthService>,
  private val contextProvider: Provider<Context>
) : Factory<OauthRepositoryDefault> {
  override fun get(): OauthRepositoryDefault =
      newInstance(oauthServiceProvider.get(), contextProvider.get())

  companion object {
    @JvmStatic
    fun create(
      oauthServiceProvider: Provider<OauthService>,
      contextProvider: Provider<Context>
    ): OauthRepositoryDefault_Factory =
        OauthRepositoryDefault_Factory(oauthServiceProvider, contextProvider)

    // Constructs the repository straight from ready instances, for callers that already hold both
    // dependencies rather than their providers.
    @JvmStatic
    fun newInstance(oauthService: OauthService, context: Context): OauthRepositoryDefault =
        OauthRepositoryDefault(oauthService, context)
  }
}
