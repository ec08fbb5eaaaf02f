/*
 * Two withdrawal timings; Gson maps each constant to its @SerializedName string, not its Kotlin
 * name.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxBillPaymentFundsWithdrawalType {
    @SerializedName("WhenRequested")
    WHEN_REQUESTED,
    @SerializedName("WhenCleared")
    WHEN_CLEARED
}
