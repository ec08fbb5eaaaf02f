/*
 * Wraps exactly one CufxBillPaymentOccurrenceMessage, which is required and cannot be null.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxPostPaymentRequest(
    val billPaymentOccurrenceMessage: CufxBillPaymentOccurrenceMessage,
)
