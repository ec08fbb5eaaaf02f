/*
 * Names the string keys of the app settings: store and policy links, upgrade prompts, feature
 * flags, social links and widget titles.
 */
package com.nortaria.api.afx.data.v1.app

/**
 * Each const value is inlined where it is used, so code using these keys must be rebuilt after a
 * value changes.
 */
object AppSettings {
    const val ANDROID_APP_STORE_URL = "androidAppStoreURL"
    const val ANDROID_DATA_DISCLOSURE = "androidDataDisclosure"
    const val ANDROID_LATEST_VERSION = "androidLatestVersion"
    const val ANDROID_UPGRADE_RESTRICTED_MESSAGE = "androidUpgradeRestrictedMessage"
    const val ANDROID_UPGRADE_RESTRICTED_VERSIONS = "androidUpgradeRestrictedVersions"
    const val ANDROID_UPGRADE_WARNING_MESSAGE = "androidUpgradeWarningMessage"
    const val ANDROID_UPGRADE_WARNING_VERSIONS = "androidUpgradeWarningVersions"
    /**
     * This key and the two pay alert keys begin with a capital letter, unlike the others, and the
     * exact case must be kept.
     */
    const val DIGITAL_ID_ENABLED = "DigitalIDEnabled"
    const val FACEBOOK_NAV_LINK = "facebookNavLink"
    const val GOOGLE_PAY_ALERT_ENABLED = "GooglePayAlertEnabled"
    const val INSTAGRAM_NAV_LINK = "instagramNavLink"
    const val NATIVE_APP_UPGRADE_MAX_DISPLAY_COUNT = "nativeAppUpgradeMaxDisplayCount"
    const val PINTEREST_NAV_LINK = "pinterestNavLink"
    /**
     * The key string carries an android prefix that the constant name lacks.
     */
    const val PRIVACY_POLICY_LINK = "androidPrivacyPolicy"
    const val SAMSUNG_PAY_ALERT_ENABLED = "SamsungPayAlertEnabled"
    const val TWITTER_NAV_LINK = "twitterNavLink"
    const val USER_NAV_CUSTOMIZATION_ENABLED = "userNavCustomizationEnabled"
    const val USE_APPTENTIVE_MESSAGE_CENTER = "useApptentiveMessageCenter"
    const val YOUTUBE_NAV_LINK = "youtubeNavLink"
    const val ZELLE_WIDGET_TITLE = "zelleWidgetTitle"
    const val ZELLE_WIDGET_TITLE_OVERRIDE_DOMAINS = "zelleWidgetTitleOverrideDomains"

}
