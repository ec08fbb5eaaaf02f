/*
 * Builds the app's URLs and device flags from Android resources on top of one shared Config.
 * getInstance creates the process-wide instance under a lock, reads base_url from resources and
 * passes it through setBaseUrl, which asks isTablet how to derive the platform URL. The URL
 * getters then append fixed paths or resource routes to either the base or the platform URL, and
 * they throw ConfigNotInitializedException if no base URL was set. Login, logout and message
 * center routes pick a tablet or mobile variant through isTablet.
 */
package com.nortaria.mobile.common.config

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri

import com.nortaria.mobile.common.model.ToolbarMenuItem
import com.nortaria.mobile.orb.R
import com.google.gson.Gson

import java.io.IOException
import java.nio.charset.Charset

import timber.log.Timber

/**
 * Shared instance, assigned only inside getInstance; isInitialized reports whether it exists.
 */
private var instance: ConfigHelper? = null

class ConfigHelper(val context: Context) {
    val config: Config = Config()

    fun setBaseUrl(url: String) {
        config.setBaseUrls(url, isTablet)
    }

    fun setApplicationId(applicationId: String) {
        config.applicationId = applicationId
    }

    fun getApplicationId(): String? {
        return config.applicationId
    }

    /**
     * True only when tablet support is switched on in resources and the device resource also
     * reports a tablet; if either is false, the mobile routes are used.
     */
    val isTablet: Boolean
        get() = context.resources.getBoolean(R.bool.is_tablet_supported) &&
                context.resources.getBoolean(R.bool.is_tablet_device)

    val clientKey: String
        get() = context.resources.getString(R.string.client_key)

    val settingsUrl: String
        get() = config.platformBaseUrl + "/Settings"

    val widgetSettingsUrl: String
        get() = config.platformBaseUrl + "/Settings/Widgets"

    val nativeZelleSsoUrl: String
        get() = config.baseUrl + "/NativeFISZelleSSO"

    fun getAggregationUrl(accountId: String? = null): String {
        // The intent URL is encoded when appended as a query parameter.
        val builder = Uri.parse(config.platformBaseUrl + "/Aggregation")
                .buildUpon()
                .appendQueryParameter(
                        "intentUrl", context.getString(R.string.deep_link_scheme) + "://resume")

        // A null or empty accountId leaves out the accountid parameter entirely.
        if (!accountId.isNullOrEmpty()) {
            builder.appendQueryParameter("accountid", accountId)
        }

        return builder.toString()
    }

    val relationshipCodeEnabled: Boolean
        get() = context.resources.getBoolean(R.bool.is_relationshipcode_enabled)

    val baseUrl: String
        get() = config.baseUrl

    val platformBaseUrl: String
        get() = config.platformBaseUrl

    val logoutInterceptUrl: String
        get() = config.baseUrl + context.resources.getString(R.string.logout_intercept_route)

    /**
     * Host part of the base URL, or null when Uri finds none.
     */
    val hostUrl: String?
        get() = Uri.parse(config.baseUrl).host

    val messageCenterUrl: String
        get() {
            val path = if (isTablet)
                "/MessageCenter/Compose"
            else
                "/MessageCenter"

            return config.platformBaseUrl + path
        }

    /**
     * clientKey is inserted without encoding, and /mobile is added to the base URL here directly
     * instead of coming from platformBaseUrl.
     */
    val oauthUrl: String
        get() = config.baseUrl + "/mobile/oauth/authorize?client_id=$clientKey"

    val loginUrl: String
        get() {
            val loginRoute: String
            if (isTablet) {
                loginRoute = context.resources.getString(R.string.tablet_startup_route)
            } else {
                loginRoute = context.resources.getString(R.string.mobile_startup_route)
            }

            return config.baseUrl + loginRoute
        }

    /**
     * Appends /Index to whichever startup route loginUrl chose.
     */
    val loginIndexUrl: String
        get() = "$loginUrl/Index"

    val logoutUrl: String
        get() {
            val logoutRoute: String
            if (isTablet) {
                logoutRoute = context.resources
                        .getString(R.string.tablet_logout_route)
            } else {
                logoutRoute = context.resources.getString(R.string.mobile_logout_route)
            }

            return config.baseUrl + logoutRoute
        }

    fun hasNetworkConnection(): Boolean {
        val cm = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = cm.activeNetworkInfo

        // Needs an active network that is both available and connected; with no active network the
        // result is false.
        return network != null && network.isAvailable && network.isConnected
    }

    val toolbarShortcutMenuItemRouteMap: List<ToolbarMenuItem>
        get() {
            // Reads toolbar_menu_config.json only if it is listed in the asset root, then parses
            // it as an array of ToolbarMenuItem; a missing file or an IOException gives an empty
            // list.
            try {
                // The !! throws if the asset listing comes back null.
                val assetFiles = context.assets.list("")!!

                if (assetFiles.contains("toolbar_menu_config.json")) {
                    val `is` = context.assets.open("toolbar_menu_config.json")
                    val size = `is`.available()
                    val buffer = ByteArray(size)
                    `is`.read(buffer)
                    `is`.close()

                    val json = String(buffer, Charset.forName("UTF-8"))

                    return Gson().fromJson(json, Array<ToolbarMenuItem>::class.java).toList()
                }
            } catch (e: IOException) {
                Timber.e(e)
            }

            return ArrayList()
        }

    /*
     * Gets the domain relative route from a given URL
     *
     * @param url A fully qualified URL or a url starting with 'native://'
     * @return A domain-relative route i.e. /home
     */
    fun getRelativePath(url: String): String {

        return if (url.startsWith(baseUrl)) {
            url.substring(baseUrl.length)
        } else if (url.startsWith("native://")) {
            "/mobile" + url.substring(8)
        } else {
            ""
        }
    }

    companion object {
        @JvmStatic
        val isInitialized: Boolean
            get() {
                return instance != null
            }

        @JvmStatic
        fun getInstance(context: Context?): ConfigHelper {
            // Locking on the companion stops two threads from each creating an instance; the first
            // caller's context is kept and later contexts are ignored.
            synchronized(this) {
                // A null context throws even when an instance already exists.
                if (context == null) {
                    throw NullPointerException()
                }
                if (!isInitialized) {
                    instance = ConfigHelper(context)
                    val baseUrl = context.getString(R.string.base_url)
                    instance!!.setBaseUrl(baseUrl)
                }
                return instance!!
            }
        }
    }
}
