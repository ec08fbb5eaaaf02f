/*
 * Lists the kinds of payee phone number that CufxPayeePhone.type can hold.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes each constant by its SerializedName, so MOBILE travels as Mobile.
 */
enum class CufxPayeePhoneType {
    @SerializedName("Home") HOME,
    @SerializedName("Work") WORK,
    @SerializedName("Mobile") MOBILE,
    @SerializedName("Pager") PAGER,
    @SerializedName("Fax") FAX,
    @SerializedName("Other") OTHER,
}
