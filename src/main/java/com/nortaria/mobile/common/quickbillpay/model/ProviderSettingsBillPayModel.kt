/*
 * Holds bill pay settings: the maximum memo length and the shouldShowSendon display flag.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class ProviderSettingsBillPayModel(

    val paymentMaxMemoLength: Int,
    val shouldShowSendon: Boolean
)
