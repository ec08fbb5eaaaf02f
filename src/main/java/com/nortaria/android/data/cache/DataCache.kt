package com.nortaria.android.data.cache

object DataCache {

    /**
     * Keyed by CacheItem id; plain mutable map with no locking, shared process-wide through this
     * object.
     */
    val cache = mutableMapOf<String, String>()

    /**
     * This represents a flat-mapped list of CacheItems
     * They map a set of path strings to a valid CacheItem object
     */
    var dataCacheItems: List<CacheItem> = listOf(
            CacheItem.PermissionsCacheItem(),
            CacheItem.AccountsCacheItem(),
            CacheItem.SettingsCacheItem(),
            CacheItem.WidgetSettingsCacheItem.WidgetSettingsMyAccountsV2CacheItem(),
            CacheItem.WidgetSettingsCacheItem.WidgetSettingsSettingsCacheItem(),
            CacheItem.WidgetSettingsCacheItem.WidgetSettingsRemoteDepositCacheItem(),
            CacheItem.NavigationCacheItem()
    )

    fun setValue(id: String, cacheValue: String) {
        cache[id] = cacheValue
    }

    fun getValue(id: String) : String {
        // A missing key and a stored empty string both return "", so callers cannot tell them
        // apart.
        return cache[id] ?: ""
    }

    /**
     * Drops every stored value but leaves dataCacheItems unchanged.
     */
    fun clearCache() = cache.clear()
}
