/*
 * Preference keys for the latest Android version, the current upgrade-prompt display count and its
 * maximum count.
 */
package com.nortaria.mobile.common.constants

object AppUpgradeConstant {

    const val PREFS_ANDROID_LATEST_VERSION = "ANDROID_LATEST_VERSION"

    const val PREFS_CURRENT_APP_UPGRADE_DISPLAY_COUNT = "CURRENT_APP_UPGRADE_DISPLAY_COUNT"

    const val PREFS_NATIVE_APP_UPGRADE_MAX_DISPLAY_COUNT = "NATIVE_APP_UPGRADE_MAX_DISPLAY_COUNT"
}
