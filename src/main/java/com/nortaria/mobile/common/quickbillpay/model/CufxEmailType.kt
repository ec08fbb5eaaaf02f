/*
 * Email categories for CufxEmail.type; SerializedName fixes the JSON strings Gson uses.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxEmailType {
    @SerializedName("Home") HOME,
    @SerializedName("Work") WORK,
    @SerializedName("Other") OTHER
}
