/*
 * Enumerates recurring payment states, with three separate cancel request origins ahead of the
 * final CANCELLED state.
 */
package com.nortaria.mobile.common.quickbillpay.model

enum class RecurringStatusModel {
    REQUESTED,
    ACTIVE,
    CANCEL_REQUESTED_BY_PARTY,
    CANCEL_REQUESTED_BY_FINANCIAL_INSTITUTION,
    CANCEL_REQUESTED_BY_PAYMENT_PROVIDER,
    CANCELLED,
    COMPLETED,
    SUSPENDED,
    UNKNOWN,
}
