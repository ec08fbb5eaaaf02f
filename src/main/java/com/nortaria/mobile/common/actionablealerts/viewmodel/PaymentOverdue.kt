package com.nortaria.mobile.common.actionablealerts.viewmodel

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money

/**
 * Contains information about past due payments.
 */
data class PaymentOverdue(val amount: Money?, val accountName: String?,
                          val accountNumber: String?, val accountColor: Int,
                          val payNowUrl: String?) : ActionableAlertType()
