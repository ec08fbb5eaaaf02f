/*
 * Holds snapshot account selections, overall snapshot status and the total account count.
 */
package com.nortaria.mobile.common.settings.snapshot

data class SnapshotSettings(
    val enabledAccountIds: List<String>,
    val snapshotEnabledState: SnapshotEnabledState,
    val numberOfAccounts: Int
)
