/*
 * Snapshot accounts list state: loading with an expected count, loaded with toggle models, or an
 * error message.
 */
package com.nortaria.mobile.common.settings.snapshot

import com.nortaria.mobile.common.components.accounttoggle.AccountToggleViewModel

sealed class SnapshotSettingsAccountsState(open val snapshotEnabled: Boolean) {
    data class AccountsLoading(override val snapshotEnabled: Boolean,
                               val numberOfAccounts: Int) : SnapshotSettingsAccountsState(snapshotEnabled)
    data class AccountsLoaded(override val snapshotEnabled: Boolean,
                              val accounts: List<AccountToggleViewModel>): SnapshotSettingsAccountsState(snapshotEnabled)
    /**
     * An error always reports snapshotEnabled as false.
     */
    data class AccountsError(val error: String) : SnapshotSettingsAccountsState(false)
}
