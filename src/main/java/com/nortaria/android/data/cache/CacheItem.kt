/*
 * Defines a closed set of cache entry kinds, each pairing a string id with a request path. Each
 * kind has fixed defaults, so a no-argument constructor yields its standard entry. DataCache
 * builds one of each into dataCacheItems, while its value map uses plain string keys.
 */
package com.nortaria.android.data.cache

/**
 * Sealed, so a when over CacheItem must cover every subclass below; each subclass overrides both
 * properties and passes them up.
 */
sealed class CacheItem (open val id: String, open val matchingPath: String) {

        /**
         * Equality of data classes uses id and matchingPath, so two instances built with defaults
         * compare equal.
         */
        data class PermissionsCacheItem (
                override val id: String = "PERMISSIONS",
                override val matchingPath: String = "/cufx/api/Permission"
        ) : CacheItem(id, matchingPath)

        data class AccountsCacheItem (
                override val id: String = "ACCOUNTS",
                override val matchingPath: String = "/cufx/api/Account"
        ) : CacheItem(id, matchingPath)

        data class SettingsCacheItem (
                override val id: String = "SETTINGS",
                override val matchingPath: String = "/orbfx/api/settings"
        ) : CacheItem(id, matchingPath)

        data class NavigationCacheItem (
                override val id: String = "NAVIGATION",
                override val matchingPath: String = "/orbfx/api/navigation"
        ) : CacheItem(id, matchingPath)

        /**
         * Nested sealed group, so an is-check against it matches all three widget settings
         * entries.
         */
        sealed class WidgetSettingsCacheItem (override val id: String, override val matchingPath: String) : CacheItem(id, matchingPath) {

                data class WidgetSettingsMyAccountsV2CacheItem (
                        override val id: String = "WIDGET_SETTINGS_MY_ACCOUNTS_V2",
                        override val matchingPath: String = "/orbfx/api/WidgetSettings/MyAccountsV2"
                ) : WidgetSettingsCacheItem(id, matchingPath)

                data class WidgetSettingsSettingsCacheItem (
                        override val id: String = "WIDGET_SETTINGS_SETTINGS",
                        override val matchingPath: String = "/orbfx/api/WidgetSettings/Settings"
                ) : WidgetSettingsCacheItem(id, matchingPath)

                data class WidgetSettingsRemoteDepositCacheItem (
                        override val id: String = "WIDGET_SETTINGS_REMOTE_DEPOSIT",
                        override val matchingPath: String = "/orbfx/api/WidgetSettings/RemoteDeposit"
                ) : WidgetSettingsCacheItem(id, matchingPath)
        }

}
