/*
 * Lists the states a bill payment occurrence can report, each bound by Gson's SerializedName to
 * the exact PascalCase string read and written in JSON, so constant names can change without
 * altering the wire format.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxBillPaymentOccurrenceStatus {
    /**
     * Gson matches these strings exactly, case included; a JSON value matching none of them reads
     * as null.
     */
    @SerializedName("Scheduled") SCHEDULED,
    @SerializedName("InProcess") IN_PROCESS,
    @SerializedName("CancelRequestedByParty") CANCEL_REQUESTED_BY_PARTY,
    @SerializedName("CancelRequestedByFinancialInstitution") CANCEL_REQUESTED_BY_FINANCIAL_INSTITUTION,
    @SerializedName("CancelRequestedByProcessor") CANCEL_REQUESTED_BY_PROCESSOR,
    @SerializedName("Cancelled") CANCELLED,
    @SerializedName("Sent") SENT,
    @SerializedName("Completed") COMPLETED,
    @SerializedName("Declined") DECLINED,
    @SerializedName("FundsOutbound") FUNDS_OUTBOUND,
    @SerializedName("FundsCleared") FUNDS_CLEARED,
    @SerializedName("Held") HELD,
    @SerializedName("InsufficientFunds") INSUFFICIENT_FUNDS,
    @SerializedName("Returned") RETURNED,
    @SerializedName("Suspended") SUSPENDED,
}
