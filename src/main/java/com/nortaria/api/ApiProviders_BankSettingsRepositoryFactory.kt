/*
 * Dagger factory for BankSettingsRepository. get() calls the module through the static helper,
 * which throws NullPointerException if the module returns null. This class does not cache, so each
 * get() calls the module again.
 */
package com.nortaria.api

import com.nortaria.api.cufx.BankSettingsRepository

import dagger.internal.Factory
import dagger.internal.Preconditions

class ApiProviders_BankSettingsRepositoryFactory(
  private val module: ApiProviders,
) : Factory<BankSettingsRepository> {
  override fun `get`(): BankSettingsRepository = bankSettingsRepository(module)

  companion object {
    @JvmStatic
    fun create(module: ApiProviders): ApiProviders_BankSettingsRepositoryFactory = ApiProviders_BankSettingsRepositoryFactory(module)

    @JvmStatic
    fun bankSettingsRepository(module: ApiProviders): BankSettingsRepository =
        Preconditions.checkNotNull(module.bankSettingsRepository(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
