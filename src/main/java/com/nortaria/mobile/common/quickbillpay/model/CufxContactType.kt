/*
 * Contact kinds for CufxContact.contactType, each tied by SerializedName to the PascalCase string
 * Gson reads and writes.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxContactType {
    @SerializedName("Address") ADDRESS,
    @SerializedName("Phone") PHONE,
    @SerializedName("Email") EMAIL,
    @SerializedName("InstantMessaging") INSTANT_MESSAGING,
    @SerializedName("Social") SOCIAL,
    @SerializedName("Website") WEBSITE,
    @SerializedName("Other") OTHER
}
