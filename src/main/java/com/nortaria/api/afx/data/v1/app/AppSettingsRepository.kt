/*
 * Contract for fetching app settings by app id and answering upgrade, feature and data-disclosure
 * questions from them. The getters take no arguments, so implementations answer from settings kept
 * between calls.
 */
package com.nortaria.api.afx.data.v1.app

import com.nortaria.api.DataResult

interface AppSettingsRepository {
    suspend fun getAppSettings(appId: String): DataResult<AppSettingsModel?>

    fun hasAppUpgradeRestricted(): Boolean
    fun hasAppUpgradeWarning(): Boolean

    fun useApptentiveMessageCenter(): Boolean

    fun isGooglePayAlertEnabled(): Boolean
    fun isSamsungPayAlertEnabled(): Boolean

    fun isDigitalIdEnabled(): Boolean

    fun shouldShowDataDisclosure(): Boolean
    fun getDataDisclosure(): String
    fun getPrivacyPolicyLink(): String?
    fun acceptDataDisclosure()

    fun getZelleWidgetTitle(): String
    fun getZelleWidgetTitleOverrideDomains(): List<String>
}
