/*
 * Pairs a list of payment methods with one CalendarPaymentModel.
 */
package com.nortaria.mobile.common.quickbillpay.model

data class PaymentCalendarModel(
    val paymentMethods: List<PaymentMethodModel>,
    val paymentModel: CalendarPaymentModel,
)
