/*
 * Payment method display names; each constant is tied by @SerializedName to its wire string, which
 * Gson uses in place of the constant's own name.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class AfxPaymentMethodDisplayName {

    /**
     * The wire name differs from the constant: "StandardElectronic" deserializes to ELECTRONIC.
     */
    @SerializedName(value = "StandardElectronic")
    ELECTRONIC,

    @SerializedName(value = "ExpeditedCheck")
    EXPEDITED_CHECK,

    @SerializedName(value = "RushElectronic")
    RUSH_ELECTRONIC,

    @SerializedName(value = "StandardCard")
    CARD,

    @SerializedName(value = "StandardEmail")
    EMAIL,

    @SerializedName(value = "StandardCheck")
    STANDARD_CHECK,

    @SerializedName(value = "StandardSMS")
    SMS,

    @SerializedName(value = "SecondDay")
    SECOND_DAY,

    @SerializedName(value = "Overnight")
    OVERNIGHT
}
