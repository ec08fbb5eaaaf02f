/*
 * Bill pay settings: maximum memo length and whether the send-on date is shown.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class AfxProviderSettingsBillPayResponse(
    val paymentMaxMemoLength: Int,
    val shouldShowSendon: Boolean
)
