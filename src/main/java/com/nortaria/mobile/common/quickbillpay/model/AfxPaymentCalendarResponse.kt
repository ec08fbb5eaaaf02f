/*
 * Calendar payload with expiry, payment methods, payment model and dated entries; every field may
 * be null.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

data class AfxPaymentCalendarResponse(
    val calendarExpiration: Date?,
    val paymentMethods: List<AfxPaymentMethod>?,
    val paymentModel: AfxCalendarPaymentModel?,
    val calendar: List<AfxPaymentCalendarDate>?
)
