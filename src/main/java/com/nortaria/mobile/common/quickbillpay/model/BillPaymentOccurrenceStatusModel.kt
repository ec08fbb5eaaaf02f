/*
 * Lists sixteen states a bill payment occurrence may take, including three cancellation-request
 * sources and UNKNOWN.
 */
package com.nortaria.mobile.common.quickbillpay.model

enum class BillPaymentOccurrenceStatusModel {
    SCHEDULED, IN_PROCESS, CANCEL_REQUESTED_BY_PARTY, CANCEL_REQUESTED_BY_FINANCIAL_INSTITUTION,
    CANCEL_REQUESTED_BY_PROCESSOR, CANCELLED, SENT, COMPLETED, DECLINED, FUNDS_OUTBOUND,
    FUNDS_CLEARED, HELD, INSUFFICIENT_FUNDS, RETURNED, SUSPENDED, UNKNOWN,
}
