/*
 * Carries a required MessageContext and the list of bill-payment occurrences; neither field is
 * nullable.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.nortaria.api.cufx.data.v3.Activity.MessageContext

data class CufxBillPaymentOccurrenceMessage(
    val messageContext: MessageContext,
    val billPaymentList: List<CufxBillPaymentOccurrence>
)
