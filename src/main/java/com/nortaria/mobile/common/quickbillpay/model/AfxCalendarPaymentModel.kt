/*
 * Payment-model choice for a calendar, read by Gson from "DeliverBy" or "SendOn".
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

enum class AfxCalendarPaymentModel {

    @SerializedName(value = "DeliverBy")
    DELIVER_BY,

    @SerializedName(value = "SendOn")
    SEND_ON
}
