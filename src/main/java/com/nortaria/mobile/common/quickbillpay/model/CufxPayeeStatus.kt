/*
 * Lists payee statuses; Gson maps each constant to its SerializedName, so DELETED travels as
 * Deleted.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxPayeeStatus {
    @SerializedName("Active") ACTIVE,
    @SerializedName("Inactive") INACTIVE,
    @SerializedName("Deleted") DELETED,
    @SerializedName("Invalid") INVALID,
}
