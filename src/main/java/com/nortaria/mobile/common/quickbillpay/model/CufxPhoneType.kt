/*
 * Lists phone kinds for CufxPhone.type; it has the same constants and wire names as
 * CufxPayeePhoneType but is a separate type.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxPhoneType {
    @SerializedName("Home") HOME,
    @SerializedName("Work") WORK,
    @SerializedName("Mobile") MOBILE,
    @SerializedName("Pager") PAGER,
    @SerializedName("Fax") FAX,
    @SerializedName("Other") OTHER,
}
