package com.nortaria.mobile.common.actionablealerts.viewmodel

import com.nortaria.api.cufx.data.v3.MoneyMovement.Money

/**
 * Contains information about a payment that is due soon.
 */
data class PaymentDueSoon(val amount: Money?, val accountName: String?, val accountNumber: String?,
                          val accountColor: Int, val payNowUrl: String?) : ActionableAlertType()
