package com.nortaria.mobile.common.actionablealerts.viewmodel

/**
 * Business admin alert for an account.
 */
data class BusinessAdmin(val accountName: String?, val accountNumber: String?,
                         val accountColor: Int) : ActionableAlertType()
