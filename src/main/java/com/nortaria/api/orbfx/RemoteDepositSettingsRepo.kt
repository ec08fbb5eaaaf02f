/*
 * Fetches remote deposit settings from OrbfxApiService once and serves the cached value
 * afterwards. A mutex guards the cache so concurrent callers share one fetch. loadSettingsAsync
 * wraps the same work for callback users.
 */
package com.nortaria.api.orbfx

import com.nortaria.api.DataResult
import com.nortaria.api.ResultCallback
import com.nortaria.api.services.OrbfxApiService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class RemoteDepositSettingsRepo @Inject constructor(
    private val orbfxApiService: OrbfxApiService
) {

    /**
     * Stays uninitialized after a failed fetch, so the next call tries again.
     */
    private lateinit var responseCache: RemoteDepositSettings
    private val remoteDepositSettingsMutex = Mutex()

    suspend fun loadSettings(): DataResult<RemoteDepositSettings> {
        // The lock is held across the network call, so concurrent first callers wait and then read
        // the cache instead of fetching again.
        remoteDepositSettingsMutex.withLock {
            if (::responseCache.isInitialized) {
                return DataResult.Success(responseCache)
            }
            try {
                responseCache = orbfxApiService.getRemoteDepositSettingsAsync()
                return DataResult.Success(responseCache)
            } catch (e: Exception) {
                // Any exception becomes DataResult.Error and nothing is cached.
                return DataResult.Error(e)
            }
        }
    }

    /**
     * Launched in GlobalScope on the main dispatcher, so the callback runs on the main thread.
     */
    fun loadSettingsAsync(cb: ResultCallback<DataResult<RemoteDepositSettings>>) = GlobalScope.launch (Dispatchers.Main) {
        cb.onComplete(loadSettings())
    }
}
