/*
 * Callbacks for the outcome of an app version check: restricted upgrade, upgrade warning,
 * maintenance outage or failure, with messages, store URL and latest version.
 */
package com.nortaria.api.afx.data.v1.app

interface OnCheckAppVersionListener {
    fun onCheckAppUpgradeRestrictedVersion(
        androidUpgradeRestrictedMessage: String,
        androidAppStoreURL: String,
        androidLatestVersion: String,
    )
    fun onCheckAppUpgradeWarningVersion(
        androidUpgradeWarningMessage: String,
        androidAppStoreURL: String,
        nativeAppUpradeMaxDisplayCount: String,
        androidLatestVersion: String,
    )
    fun onMaintenanceOutage()
    fun onFailure()
}
