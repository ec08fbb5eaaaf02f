/*
 * Wraps a CufxBillPaymentMessage, filter included, under the field billPaymentOccurrenceMessage.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxBillPaymentOccurrenceRequest(
    val billPaymentOccurrenceMessage: CufxBillPaymentMessage
)
