package com.nortaria.mobile.common.snapshot.viewmodel

/**
 * UI state for an instance of the [SnapshotActivity]
 */
sealed class SnapshotActivityUIState {

    /**
     * Accounts loading from the server
     */
    class AccountsLoading(val accountIds: List<String>) : SnapshotActivityUIState()

    /**
     * Show the [accounts] in the activity UI
     */
    data class ShowAccounts(val accounts: List<SnapshotAccountViewModel>) : SnapshotActivityUIState()

    /**
     * Show an activity level error with [errorMsg] shown to the user.
     */
    data class Error(val errorMsg: String) : SnapshotActivityUIState()
}
