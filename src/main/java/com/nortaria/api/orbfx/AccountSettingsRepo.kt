/*
 * Fetches account settings from the Orbfx API service once, keeps them in memory, and answers
 * lookups for memo support, payment-info account types, per-core messages and the routing number
 * column. Each public getter reads the cached settings when present and otherwise calls
 * loadSettings, which fetches under a mutex and caches only on success.
 */
package com.nortaria.api.orbfx

import com.nortaria.api.DataResult
import com.nortaria.api.services.OrbfxApiService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class AccountSettingsRepo @Inject constructor(private val orbfxApiService: OrbfxApiService) {

    /**
     * Set only by a successful fetch and never reset, so after one success later calls skip the
     * service.
     */
    private lateinit var responseCache: AccountSettings
    /**
     * Serializes loads so that concurrent first callers wait, then find the cache filled instead
     * of fetching again.
     */
    private val accountSettingsMutex = Mutex()

    suspend fun loadSettings(): DataResult<AccountSettings> =
        accountSettingsMutex.withLock {
            if (::responseCache.isInitialized) {
                return DataResult.Success(responseCache)
            }

            // A thrown exception leaves the cache uninitialized, so the next call retries the
            // fetch.
            try {
                responseCache = orbfxApiService.getAccountSettingsAsync()
                return DataResult.Success(responseCache)
            } catch (e: Exception) {
                return DataResult.Error(e)
            }
        }

    suspend fun getMessageForCoreName(coreName: String?): DataResult<String> {
        // A null core name yields an empty message without loading settings.
        if (coreName == null) return DataResult.Success("")

        if (::responseCache.isInitialized) {
            val message = findMessage(coreName, responseCache.parseMessageAccountTypes())
            return DataResult.Success(message)
        }

        return when (val result = loadSettings()) {
            is DataResult.Success -> {
                val message = findMessage(coreName, responseCache.parseMessageAccountTypes())
                DataResult.Success(message)
            }
            else -> {
                // The exception from loadSettings is not carried over; callers only see this one.
                DataResult.Error(IllegalStateException("Not initialized"))
            }
        }
    }

    /**
     * Returns the message of the first entry whose coreName contains the given name, else an empty
     * string; for example "AB" matches an entry with coreName "XABY", and an empty name matches
     * any entry whose coreName is non-null.
     */
    private fun findMessage(coreName: String, messageAccountTypes: List<AccountSettings.Message>): String =
        messageAccountTypes.firstOrNull { it.coreName?.contains(coreName) == true }?.message
            ?: ""

    suspend fun getMemoEnabled(): DataResult<Boolean> {
        if (::responseCache.isInitialized) {
            return DataResult.Success(responseCache.transactionMemosEnabled)
        }

        return when (val result = loadSettings()) {
            is DataResult.Success -> {
                DataResult.Success(result.data.transactionMemosEnabled)
            }
            else -> {
                DataResult.Error(IllegalStateException("Not initialized"))
            }
        }
    }

    suspend fun getAccountListPaymentInfoAccountTypes(): DataResult<List<String>> {
        if (::responseCache.isInitialized) {
            return DataResult.Success(responseCache.getAccountListPaymentInfoAccountTypesList())
        }

        return when (val result = loadSettings()) {
            is DataResult.Success -> {
                DataResult.Success(result.data.getAccountListPaymentInfoAccountTypesList())
            }
            else -> {
                DataResult.Error(IllegalStateException("Not initialized"))
            }
        }
    }

    suspend fun getRoutingNumberColumnForCoreName(coreName: String?): DataResult<AccountSettings.AdditionalColumn> {
        if (::responseCache.isInitialized) {
            return DataResult.Success(findRoutingNumberAdditionalColumn(coreName, responseCache.parseAdditionalAccountDetailFields()))
        }

        return when (val result = loadSettings()) {
            is DataResult.Success -> {
                DataResult.Success(findRoutingNumberAdditionalColumn(coreName, responseCache.parseAdditionalAccountDetailFields()))
            }
            else -> {
                DataResult.Error(IllegalStateException("Not initialized"))
            }
        }
    }

    /**
     * Takes the first column whose field is "RoutingNumber" and returns it only if shouldShow
     * accepts the core name, with null read as empty; otherwise, including when no such column
     * exists, an all-null column is returned.
     */
    private fun findRoutingNumberAdditionalColumn(coreName: String?, additionalColumnsField: AccountSettings.AdditionalColumns): AccountSettings.AdditionalColumn {
        val routingNumberColumn = additionalColumnsField.additionalColumns?.firstOrNull { it.field == "RoutingNumber" } ?: AccountSettings.AdditionalColumn(null, null, null, null)
        return if (routingNumberColumn.shouldShow(coreName.orEmpty())) routingNumberColumn else AccountSettings.AdditionalColumn(null, null, null, null)
    }
}
