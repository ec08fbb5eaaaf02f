/*
 * Holds app-wide settings as one immutable value: texts for upgrade prompts, links and widget
 * titles, boolean feature flags, and a list of domains. Each field has a default, so any subset
 * can be passed by name.
 */
package com.nortaria.api.afx.data.v1.app

/**
 * String fields default to null and most flags to false; the two pay alert flags default to true,
 * and DigitalIDEnabled defaults to null.
 */
data class AppSettingsModel(
    val androidUpgradeRestrictedMessage: String? = null,
    val androidUpgradeRestrictedVersions: String? = null,
    val androidUpgradeWarningMessage: String? = null,
    val androidUpgradeWarningVersions: String? = null,
    val androidAppStoreURL: String? = null,
    val androidLatestVersion: String? = null,
    val androidDataDisclosure: String? = null,
    val privacyPolicyLink: String? = null,
    val nativeAppUpgradeMaxDisplayCount: String? = null,
    val useApptentiveMessageCenter: Boolean = false,
    val userNavCustomizationEnabled: Boolean = false,
    val GooglePayAlertEnabled: Boolean = true,
    val SamsungPayAlertEnabled: Boolean = true,
    val twitterNavLink: String? = null,
    val facebookNavLink: String? = null,
    val youtubeNavLink: String? = null,
    val instagramNavLink: String? = null,
    val pinterestNavLink: String? = null,
    val DigitalIDEnabled: Boolean? = null,
    val zelleWidgetTitle: String? = null,
    val zelleWidgetTitleOverrideDomains: List<String>? = null
)
