/*
 * Fetches app settings from the AFX service and keeps them in an in-memory field and as Gson JSON
 * in private shared preferences. getAppSettings sends a single-id request and stores the first
 * app's parameters from a good response. On failure it falls back to the stored copy. The upgrade
 * and disclosure methods reread the stored copy on every call. The other feature getters read only
 * the in-memory field, so they return their defaults until something fills it.
 */
package com.nortaria.api.afx.data.v1.app

import android.content.Context

import com.nortaria.android.app.configuration.Configuration
import com.nortaria.api.DataResult
import com.nortaria.api.afx.AfxService
import com.nortaria.mobile.common.service.ServicesProvider
import com.nortaria.mobile.orb.BuildConfig
import com.nortaria.mobile.orb.R
import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONException

import timber.log.Timber

class AppSettingsRepositoryDefault @Inject constructor(
    private val afxService: AfxService,
    private val context: Context,
    private val configuration: Configuration
) : AppSettingsRepository {

    companion object {
        private const val PREFS_FILE_APP_SETTINGS = "app_settings_file"
        private const val PREFS_APP_SETTINGS_CACHE = "app_settings_cache"
        private const val PREFS_LAST_ACCEPTED_DATA_DISCLOSURE = "last_accepted_data_disclosure"
        private const val HEADER_X_SITE_STATUS_MAINTENANCE = "maintenance"
    }

    /**
     * This field is set by getAppSettings, the two upgrade checks and loadFromCache, and it stays
     * null until one of them runs.
     */
    private var appSettingsCache: AppSettingsModel? = null
    /**
     * The server's version lists are matched against this value as exact strings.
     */
    private val currentAppVersion = BuildConfig.VERSION_NAME

    override suspend fun getAppSettings(appId: String): DataResult<AppSettingsModel?> {
        val appIds = ArrayList<String>().apply {
            add(appId)
        }
        val appIdList = AfxAppIdList(appIds)
        val appFilter = AfxAppFilter(appIdList)
        val appMessage =
            AfxAppMessage(ServicesProvider.createAfxMessageContext(context), null, appFilter)
        val appRequest = AfxAppRequest(appMessage)

        return try {
            val response = afxService.getAppSettings(appRequest)

            val appResponse: AfxAppResponse? = response.body()

            // Storing a default model before the response is read gives getAppSettingsCache a
            // stored fallback when the response carries no app parameters.
            if (loadAppSettingsCache() == null) {
                saveAppSettingsCache(AppSettingsModel())
            }

            if (response.isSuccessful && appResponse != null) {
                DataResult.Success(getAppSettingsCache(appResponse)!!)
            } else if (response.code() == 307 && HEADER_X_SITE_STATUS_MAINTENANCE == response.headers()
                    .get("x-site-status")
            ) {
                // A 307 response marked as maintenance by the x-site-status header returns an
                // error whose message is the status code, without trying the stored copy.
                DataResult.Error(Exception(response.code().toString()))
            } else {
                // Any other failure, including an exception from the call or from parsing, returns
                // the stored settings as a success when they exist.
                loadFromCache(Exception("Error retrieving App Settings request"))
            }
        } catch (e: Exception) {
            loadFromCache(e)
        }

    }

    override fun hasAppUpgradeRestricted(): Boolean {
        appSettingsCache = loadAppSettingsCache()
        // Whitespace is stripped and the text split on commas, so "4.2.0, 4.3.1" becomes ["4.2.0",
        // "4.3.1"]. A null list or null stored model gives false.
        val version = appSettingsCache?.androidUpgradeRestrictedVersions?.replace("\\s".toRegex(), "")?.split(",");
        return (version?.contains(currentAppVersion) ?: false)
    }

    override fun hasAppUpgradeWarning() : Boolean {
        appSettingsCache = loadAppSettingsCache()
        // This uses the same parsing as hasAppUpgradeRestricted, applied to the warning list.
        val version = appSettingsCache?.androidUpgradeWarningVersions?.replace("\\s".toRegex(), "")?.split(",");
        return (version?.contains(currentAppVersion) ?: false)
    }

    override fun useApptentiveMessageCenter(): Boolean {
        return appSettingsCache?.useApptentiveMessageCenter ?: false
    }

    override fun isGooglePayAlertEnabled(): Boolean {
        // Pay alerts count as enabled when nothing is in memory or the field is null, and Digital
        // ID falls back to the configuration default.
        return appSettingsCache?.GooglePayAlertEnabled ?: true
    }

    override fun isSamsungPayAlertEnabled(): Boolean {
        return appSettingsCache?.SamsungPayAlertEnabled ?: true
    }

    override fun isDigitalIdEnabled(): Boolean {
        return appSettingsCache?.DigitalIDEnabled ?: configuration.isDigitalIdEnabledDefault
    }

    override fun getZelleWidgetTitle(): String {
        return appSettingsCache?.zelleWidgetTitle ?: ""
    }

    override fun getZelleWidgetTitleOverrideDomains(): List<String> {
        return appSettingsCache?.zelleWidgetTitleOverrideDomains ?: listOf()
    }

    override fun shouldShowDataDisclosure(): Boolean {
        // The full composed text, including the link sentence, is compared with the accepted copy.
        // A never-accepted disclosure, new server text or a change in the link's presence shows it
        // again.
        return getDataDisclosure() != getLastAcceptedDataDisclosure()
    }

    override fun getDataDisclosure(): String {
        val disclosureText = loadAppSettingsCache()?.androidDataDisclosure
        // Null or empty server text falls back to the bundled default string.
        var text = if (disclosureText?.isNotEmpty() == true) {
            disclosureText
        } else {
            context.getString(R.string.data_disclosure_default_text)
        }
        // Add additional text when there is a link to the privacy policy
        if (getPrivacyPolicyLink() != null) {
            text += "\n\n${context.getString(R.string.data_disclosure_additional_link_text)}"
        }
        return text
    }

    override fun getPrivacyPolicyLink(): String? {
        val privacyPolicyLink = loadAppSettingsCache()?.privacyPolicyLink
        // An empty link is reported as null, which also leaves the extra link sentence out of
        // getDataDisclosure.
        return if (privacyPolicyLink.isNullOrEmpty()) null else privacyPolicyLink
    }

    override fun acceptDataDisclosure() {
        // This stores the same composed text that shouldShowDataDisclosure compares against.
        setLastAcceptedDataDisclosure(getDataDisclosure())
    }

    private fun getLastAcceptedDataDisclosure(): String? {
        return context.getSharedPreferences(PREFS_FILE_APP_SETTINGS, Context.MODE_PRIVATE)
            .getString(PREFS_LAST_ACCEPTED_DATA_DISCLOSURE, null)
    }

    private fun setLastAcceptedDataDisclosure(disclosure: String) {
        context.getSharedPreferences(PREFS_FILE_APP_SETTINGS, Context.MODE_PRIVATE).edit().apply {
            putString(PREFS_LAST_ACCEPTED_DATA_DISCLOSURE, disclosure)
            apply()
        }
    }

    private fun getAppSettingsCache(responseAppResponse: AfxAppResponse?): AppSettingsModel? {
        // Only the first app's parameters are used. An empty app list throws, which getAppSettings
        // catches before answering from the stored copy.
        val appSettings = responseAppResponse
            ?.appMessage
            ?.appList
            ?.app
            ?.get(0)
            ?.appParameterList
            ?.toModel()
        // New parameters replace both copies; otherwise the field is reloaded from storage.
        if (appSettings != null) {
            appSettingsCache = appSettings
            saveAppSettingsCache(appSettings)
        } else {
            appSettingsCache = loadAppSettingsCache()
        }
        return appSettingsCache
    }

    private fun saveAppSettingsCache(appSettings: AppSettingsModel?) {
        val prefs = context.getSharedPreferences(PREFS_FILE_APP_SETTINGS, Context.MODE_PRIVATE)
        val gson = Gson()

        // A null model is ignored, so a save never clears an existing stored copy.
        if (prefs != null && appSettings != null) {
            val json = gson.toJson(appSettings)

            prefs.edit()
                .also {
                    it.remove(PREFS_APP_SETTINGS_CACHE).apply()
                    it.putString(PREFS_APP_SETTINGS_CACHE, json)
                    it.apply()
                }
        }
    }

    private fun loadAppSettingsCache(): AppSettingsModel? {
        var appSettings: AppSettingsModel?
        val prefs = context.getSharedPreferences(PREFS_FILE_APP_SETTINGS, Context.MODE_PRIVATE)
        try {
            val json = prefs.getString(PREFS_APP_SETTINGS_CACHE, "")
            val gson = Gson()
            appSettings = gson.fromJson(json, AppSettingsModel::class.java)

        } catch (e: JSONException) {
            appSettings = null
            Timber.e(e)
        }
        return appSettings
    }

    private fun loadFromCache(exception: Exception) : DataResult<AppSettingsModel?>{
        // This also refreshes the in-memory field, so after a failed fetch the feature getters
        // reflect the stored copy.
        appSettingsCache = loadAppSettingsCache()
        return appSettingsCache?.let {
            Timber.e("Error retrieving App Settings request. Loading from App Settings cache...")
            DataResult.Success(it)
        } ?: DataResult.Error(exception)

    }
}
