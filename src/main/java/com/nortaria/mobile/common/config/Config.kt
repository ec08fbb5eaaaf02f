/*
 * Holds the site base URL, a platform URL derived from it, and an application id; reading either
 * URL before setBaseUrls has run throws ConfigNotInitializedException.
 */
package com.nortaria.mobile.common.config

class Config {
    private var baseUrlValue: String? = null
    private var platformBaseUrlValue: String? = null
    var applicationId: String? = null

    class ConfigNotInitializedException : RuntimeException()

    fun setBaseUrls(url: String, isTablet: Boolean) {
        baseUrlValue = url
        /**
         * On a tablet both URLs are the same; otherwise the platform URL adds a suffix, so a base
         * of A gives A/mobile.
         */
        platformBaseUrlValue = if (isTablet) {
            url
        } else {
            "$url/mobile"
        }
    }

    val baseUrl: String
        get() = baseUrlValue ?: throw ConfigNotInitializedException()

    val platformBaseUrl: String
        get() = platformBaseUrlValue ?: throw ConfigNotInitializedException()
}
