/*
 * Describes a recurring bill payment. The base date is completedDateTime when the status is
 * COMPLETED and nextScheduledDateTime otherwise, so a null completedDateTime leaves a completed
 * series with no date.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

data class BillPaymentRecurringModel(
    val billPayeeId: String,
    val recurringId: String,
    val recurringAmount: MoneyModel?,
    val recurringStatus: RecurringStatusModel,
    val frequency: RecurringFrequencyModel,
    val nextScheduledDateTime: Date?,
    val completedDateTime: Date?
) : BillPaymentModel(amount = recurringAmount, date = if (recurringStatus == RecurringStatusModel.COMPLETED) completedDateTime else nextScheduledDateTime)
