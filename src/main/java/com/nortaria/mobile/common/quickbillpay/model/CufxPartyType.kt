/*
 * Lists four party kinds, and Gson maps each constant to its capitalized SerializedName rather
 * than its upper-case constant name.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class CufxPartyType {
    @SerializedName("Individual")
    INDIVIDUAL,

    @SerializedName("Organization")
    ORGANIZATION,

    @SerializedName("Trust")
    TRUST,

    @SerializedName("Estate")
    ESTATE
}
