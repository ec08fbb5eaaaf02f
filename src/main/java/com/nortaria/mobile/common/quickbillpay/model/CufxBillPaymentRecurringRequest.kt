/*
 * Holds one non-null CufxBillPaymentMessage under the field name billPaymentRecurringMessage.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class CufxBillPaymentRecurringRequest(
    val billPaymentRecurringMessage: CufxBillPaymentMessage
)
