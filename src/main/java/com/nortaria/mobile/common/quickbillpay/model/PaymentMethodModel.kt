/*
 * Describes one payment method: its id, label, a fee that may be null, and its calendar dates.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class PaymentMethodModel(
    val id: Int,
    val displayName: PaymentMethodDisplayNameModel,
    val fee: Double?,
    val calendarDates: List<PaymentCalendarDateModel>,
)
