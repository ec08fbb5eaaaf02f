/*
 * Describes one bill payment occurrence by payee, bill and occurrence ids. It gives the base class
 * its amount and its estimated process date, not its expected debit date.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

data class BillPaymentOccurrenceModel(
    val billPayeeId: String,
    val billId: String,
    val occurrenceId: String,
    val occurrenceAmount: MoneyModel?,
    val occurrenceStatus: BillPaymentOccurrenceStatusModel,
    val expectedDebitDateTime: Date?,
    val fundsWithdrawalType: BillPaymentFundsWithdrawalTypeModel,
    val estimatedProcessDateTime: Date?
) : BillPaymentModel(amount = occurrenceAmount, date = estimatedProcessDateTime)
