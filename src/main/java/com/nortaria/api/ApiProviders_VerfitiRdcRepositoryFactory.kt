/*
 * Dagger factory that builds the VertifiRdcRepository from ApiProviders. create stores the module
 * and the service provider, and get() passes them to the static verfitiRdcRepository helper.
 */
package com.nortaria.api

import com.nortaria.api.afx.NortariaAfxService
import com.nortaria.api.afx.VertifiRdcRepository

import dagger.internal.Factory
import dagger.internal.Preconditions

import javax.inject.Provider

/**
 * The NortariaAfxService dependency is resolved lazily through its provider at each get(), not at
 * construction.
 */
class ApiProviders_VerfitiRdcRepositoryFactory(
  private val module: ApiProviders,
  private val nortariaAfxServiceProvider: Provider<NortariaAfxService>,
) : Factory<VertifiRdcRepository> {
  override fun `get`(): VertifiRdcRepository = verfitiRdcRepository(module,
      nortariaAfxServiceProvider.get())

  companion object {
    @JvmStatic
    fun create(module: ApiProviders, nortariaAfxServiceProvider: Provider<NortariaAfxService>):
        ApiProviders_VerfitiRdcRepositoryFactory = ApiProviders_VerfitiRdcRepositoryFactory(module,
        nortariaAfxServiceProvider)

    // Can be called directly when a NortariaAfxService is already at hand. It throws
    // NullPointerException with this message if the module returns null.
    @JvmStatic
    fun verfitiRdcRepository(module: ApiProviders, nortariaAfxService: NortariaAfxService):
        VertifiRdcRepository =
        Preconditions.checkNotNull(module.verfitiRdcRepository(nortariaAfxService),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
