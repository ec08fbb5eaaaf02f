/*
 * Builds an AppSettingsModel from a flat map of string keys to string values. Each setting is
 * looked up by key and given its own fallback, then all of them are passed by name to the
 * constructor, so none of the model's defaults apply. Absent text settings become "" rather than
 * null.
 */
package com.nortaria.api.afx.data.v1.app

/**
 * Reads only the keys named below and ignores any others in the map.
 */
fun Map<String, String>.toAppSettingsModel(): AppSettingsModel {
    val upgradeRestrictedMessage = this["androidUpgradeRestrictedMessage"] ?: ""
    val upgradeRestrictedVersions = this["androidUpgradeRestrictedVersions"] ?: ""
    val upgradeWarningMessage = this["androidUpgradeWarningMessage"] ?: ""
    val upgradeWarningVersions = this["androidUpgradeWarningVersions"] ?: ""
    val appStoreURL = this["androidAppStoreURL"] ?: ""
    val androidLatestVersion = this["androidLatestVersion"] ?: ""
    val androidDataDisclosure = this["androidDataDisclosure"] ?: ""
    // This key is the only one that differs from the model field it fills: privacyPolicyLink reads
    // androidPrivacyPolicy.
    val privacyPolicyLink = this["androidPrivacyPolicy"] ?: ""
    // The fallback stays a string and is not parsed here, so a non-numeric value passes through
    // unchanged.
    val nativeAppUpgradeMaxDisplayCount = this["nativeAppUpgradeMaxDisplayCount"] ?: "5"
    // toBoolean() is true only for "true" in any letter case, so "1" or "yes" give false.
    val useApptentiveMessageCenter = this["useApptentiveMessageCenter"]?.toBoolean() ?: false
    val userNavCustomizationEnabled = this["userNavCustomizationEnabled"]?.toBoolean() ?: false
    // The true fallback applies only when the key is absent; a present value such as "on" still
    // yields false.
    val googlePayAlertEnabled = this["GooglePayAlertEnabled"]?.toBoolean() ?: true
    val samsungPayAlertEnabled = this["SamsungPayAlertEnabled"]?.toBoolean() ?: true
    val twitterNavLink = this["twitterNavLink"] ?: ""
    val facebookNavLink = this["facebookNavLink"] ?: ""
    val youtubeNavLink = this["youtubeNavLink"] ?: ""
    val instagramNavLink = this["instagramNavLink"] ?: ""
    val pinterestNavLink = this["pinterestNavLink"] ?: ""
    // Unlike the other flags, there is no fallback here, so a missing key stays null and can be
    // told apart from an explicit false.
    val digitalIDEnabled = this["DigitalIDEnabled"]?.toBoolean()
    val zelleWidgetTitle = this["zelleWidgetTitle"] ?: ""
    // Entries are not trimmed: "a.com, b.com" gives "a.com" and " b.com".
    val zelleWidgetTitleOverrideDomains = this["zelleWidgetTitleOverrideDomains"]?.split(",") ?: emptyList()

    return AppSettingsModel(
        androidUpgradeRestrictedMessage = upgradeRestrictedMessage,
        androidUpgradeRestrictedVersions = upgradeRestrictedVersions,
        androidUpgradeWarningMessage = upgradeWarningMessage,
        androidUpgradeWarningVersions = upgradeWarningVersions,
        androidAppStoreURL = appStoreURL,
        androidLatestVersion = androidLatestVersion,
        androidDataDisclosure = androidDataDisclosure,
        privacyPolicyLink = privacyPolicyLink,
        nativeAppUpgradeMaxDisplayCount = nativeAppUpgradeMaxDisplayCount,
        useApptentiveMessageCenter = useApptentiveMessageCenter,
        userNavCustomizationEnabled = userNavCustomizationEnabled,
        GooglePayAlertEnabled = googlePayAlertEnabled,
        SamsungPayAlertEnabled = samsungPayAlertEnabled,
        twitterNavLink = twitterNavLink,
        facebookNavLink = facebookNavLink,
        youtubeNavLink = youtubeNavLink,
        instagramNavLink = instagramNavLink,
        pinterestNavLink = pinterestNavLink,
        DigitalIDEnabled = digitalIDEnabled,
        zelleWidgetTitle = zelleWidgetTitle,
        zelleWidgetTitleOverrideDomains = zelleWidgetTitleOverrideDomains
    )
}
