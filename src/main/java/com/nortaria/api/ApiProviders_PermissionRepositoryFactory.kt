/*
 * Dagger factory for PermissionRepository. get() delegates to the static helper, which calls the
 * module and throws NullPointerException with the given message on a null result. This class does
 * not cache, so each get() builds a new instance.
 */
package com.nortaria.api

import com.nortaria.api.cufx.PermissionRepository

import dagger.internal.Factory
import dagger.internal.Preconditions

class ApiProviders_PermissionRepositoryFactory(
  private val module: ApiProviders,
) : Factory<PermissionRepository> {
  override fun `get`(): PermissionRepository = permissionRepository(module)

  companion object {
    @JvmStatic
    fun create(module: ApiProviders): ApiProviders_PermissionRepositoryFactory = ApiProviders_PermissionRepositoryFactory(module)

    @JvmStatic
    fun permissionRepository(module: ApiProviders): PermissionRepository =
        Preconditions.checkNotNull(module.permissionRepository(),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
