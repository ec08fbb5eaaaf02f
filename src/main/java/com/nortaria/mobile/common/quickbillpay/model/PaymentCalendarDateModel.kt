/*
 * Holds optional send-on and deliver-by dates plus an optional payment method id.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

data class PaymentCalendarDateModel(
    val sendOn: Date?,
    val deliverBy: Date?,
    val paymentMethodId: Int?,
)
