package com.nortaria.mobile.widgets.remotedeposit

/**
 * Limits of the memo a remote deposit carries; the deposit form counts the memo against it.
 */
object RdcActionMemoProvider {
    /** Same limit as the deposit view model's counter (DepositCheckFragmentViewModel). */
    const val MAX_CHAR_LIMIT = 34
}
