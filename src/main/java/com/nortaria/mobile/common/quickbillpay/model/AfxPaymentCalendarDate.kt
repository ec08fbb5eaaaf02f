/*
 * One calendar entry: send-on and deliver-by dates for a payment method id.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

data class AfxPaymentCalendarDate(
    val sendOn: Date?,
    val deliverBy: Date?,
    val paymentMethodId: Int?
)
