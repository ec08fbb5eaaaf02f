/*
 * Lists the states of a recurring item, with three separate cancel-request states.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxRecurringStatus {
    @SerializedName("Requested") REQUESTED,
    @SerializedName("Active") ACTIVE,
    /**
     * Wire names drop the underscores and capitalise each word, so CANCEL_REQUESTED_BY_PARTY
     * travels as CancelRequestedByParty.
     */
    @SerializedName("CancelRequestedByParty") CANCEL_REQUESTED_BY_PARTY,
    @SerializedName("CancelRequestedByFinancialInstitution") CANCEL_REQUESTED_BY_FINANCIAL_INSTITUTION,
    @SerializedName("CancelRequestedByPaymentProvider") CANCEL_REQUESTED_BY_PAYMENT_PROVIDER,
    @SerializedName("Cancelled") CANCELLED,
    @SerializedName("Completed") COMPLETED,
    @SerializedName("Suspended") SUSPENDED
}
