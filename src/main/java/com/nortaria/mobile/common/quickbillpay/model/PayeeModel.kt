package com.nortaria.mobile.common.quickbillpay.model

/**
 * Terminology: words like bill, payee and payment are used interchangeably at times.
 * Bill is the to-be-scheduled payment
 * BillPayment is ONE TIME Payment
 * BillPaymentRecurring is recurring payment
 */
data class PayeeModel(
    val billPayeeId: String,
    val payeeName: String,
    val accountId: String,
    val isElectronic: Boolean,
    val isEBillProvider: Boolean,
    val isEBillEnrolled: Boolean,
    val minimumDaysToPay: Int,
    val userDefinedName: String,
    val payeeCategory: String,
    val payeeStatus: PayeeStatusModel,
    val paymentOccurrences: MutableList<BillPaymentOccurrenceModel> = arrayListOf(),
    val recurringPayments: MutableList<BillPaymentRecurringModel> = arrayListOf(),
    val bills: MutableList<BillModel> = arrayListOf(),
    val oneTimePayments: MutableList<BillPaymentModel> = arrayListOf(),
    var recurringPayment: BillPaymentRecurringModel? = null,
    var paymentDue: BillModel? = null,
    var mostRecentPayment: BillPaymentModel? = null,
    var paymentCalendar: PaymentCalendarModel? = null,
    var newPayment: NewPaymentModel? = null,
)
