/*
 * Holds the fields of a new bill payment and converts them into an API occurrence, choosing the
 * start date by calendar mode.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

data class NewPaymentModel(
    var calendarPayementModel: CalendarPaymentModel? = null,
    val billPayeeId: String,
    val occurrenceFromAccountId: String,
    var occurrenceAmount: MoneyModel?,
    var occurrenceMemo: String = "",
    var billId: String? = null,
    var paymentMethod: PaymentMethodModel? = null,
    var paymentDate: PaymentCalendarDateModel? = null,
    var stepUpCode: String? = null
) {

    fun toApiModel(): CufxBillPaymentOccurrence {
        // Only DELIVER_BY uses deliverBy; any other mode, even null, uses sendOn, and a null
        // paymentDate gives null.
        val calendarPaymentDate: Date? =
            if (calendarPayementModel == CalendarPaymentModel.DELIVER_BY) paymentDate?.deliverBy else paymentDate?.sendOn

        // An empty memo is sent as null; a payment method becomes one paymentMethodId name-value
        // pair.
        return CufxBillPaymentOccurrence(
            billPayeeId = billPayeeId,
            billId = billId,
            occurrenceAmount = occurrenceAmount?.toApiModel(),
            occurrenceFromAccountId = occurrenceFromAccountId,
            occurrenceMemo = occurrenceMemo.ifEmpty { null },
            occurrenceStartDate = calendarPaymentDate,
            preferredPaymentChoiceList = paymentMethod?.let { listOf(CufxBillPayValuePair(name = "paymentMethodId", value = it.id.toString())) }
        )
    }
}
