/*
 * Pairs an optional MessageContext with an optional bill-payment filter; both default to null.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.nortaria.api.cufx.data.v3.Activity.MessageContext

data class CufxBillPaymentMessage(
    val messageContext: MessageContext? = null,
    val billPaymentFilter: CufxBillPaymentFilter? = null
)
