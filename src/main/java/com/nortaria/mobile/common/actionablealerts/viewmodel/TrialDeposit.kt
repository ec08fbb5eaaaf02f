package com.nortaria.mobile.common.actionablealerts.viewmodel

/**
 * Trial deposit alert for an account.
 */
data class TrialDeposit(val accountName: String?, val accountNumber: String?,
                        val accountColor: Int) : ActionableAlertType()
