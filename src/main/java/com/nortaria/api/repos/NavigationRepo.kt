/*
 * Keeps one cached Navigation, fetched from the Orbfx service with a phone or tablet platform
 * string. getNavigation runs in a private IO scope under a mutex, so concurrent callers wait for
 * one fetch. Only a success is cached; an error is returned and the next call fetches again.
 * clearNavigation cancels running fetches and then empties the cache under the same lock.
 */
package com.nortaria.api.repos

import com.nortaria.api.DataResult
import com.nortaria.api.data.Navigation
import com.nortaria.api.services.OrbfxApiService
import com.nortaria.mobile.common.config.ConfigHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class NavigationRepo @Inject constructor(
  private val orbfxApiService: OrbfxApiService,
  private val configHelper: ConfigHelper
) {

  /**
   * Read and written only while navMutex is held.
   */
  private var navCache: Navigation? = null
  /**
   * A supervisor job means one failed child does not cancel the scope, so it stays usable after
   * cancelChildren.
   */
  private val navJob = SupervisorJob()
  private val navScope = CoroutineScope(navJob + Dispatchers.IO)
  private val navMutex = Mutex()

  /**
   * The flow is cold: each single() call reruns the request, up to three attempts with retry(2),
   * then catch emits the final failure as an Error.
   */
  private val fetchNavigationFlow: Flow<DataResult<Navigation>> = flow<DataResult<Navigation>> {
    emit(DataResult.Success(orbfxApiService.getNavigation(getPlatformString())))
  }.retry(2)
    .catch { e: Throwable ->
      emit(DataResult.Error(e as Exception))
    }

  suspend fun getNavigation(): DataResult<Navigation> {
    // If clearNavigation cancels this child, await throws CancellationException to the caller.
    return navScope.async {
      navMutex.withLock {
        navCache.let { cache ->
          if (cache == null) {
            val response = fetchNavigationFlow.single()
            if (response is DataResult.Success) {
              navCache = response.data
            } else return@withLock response
          }
        }

        navCache?.let {
          DataResult.Success(it)
        } ?: DataResult.Error(NullPointerException())
      }
    }.await()
  }

  private fun getPlatformString(): String =
    if (configHelper.isTablet) "androidTablet" else "androidPhone"

  suspend fun clearNavigation() {
    // Cancelling first makes a fetch holding the lock release it, so the reset below is not left
    // waiting on it.
    navJob.cancelChildren()
    navMutex.withLock {
      navCache = null
    }
  }
}
