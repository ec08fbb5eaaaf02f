/*
 * Sorts bill payment occurrences and recurring payments into scheduled, last paid, upcoming
 * recurring and one-time groups. Each predicate combines three checks: a status check, a date
 * check against the device's current date, and an amount check. The private helper converts dates
 * to LocalDate. A null date becomes null, and the date helpers then return false. A missing amount
 * counts as zero. Every predicate needs an amount strictly above zero, so a missing amount also
 * fails.
 */
package com.nortaria.mobile.common.quickbillpay.usecase

import com.nortaria.mobile.common.quickbillpay.model.BillPaymentOccurrenceModel
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentOccurrenceStatusModel
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentRecurringModel
import com.nortaria.mobile.common.quickbillpay.model.RecurringFrequencyModel
import com.nortaria.mobile.common.quickbillpay.model.RecurringStatusModel

import java.math.BigDecimal
import java.sql.Timestamp
import java.util.Date

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate

/**
 * Example: a SCHEDULED occurrence dated tomorrow for 10 passes, the same one for 0 fails, and a
 * COMPLETED one fails whatever its date.
 */
fun BillPaymentOccurrenceModel.isScheduledPayment(): Boolean {
    return (occurrenceStatus == BillPaymentOccurrenceStatusModel.SCHEDULED) && date.toLocalDate()
        .todayOrLater() && (occurrenceAmount?.value
        ?: BigDecimal.ZERO) > BigDecimal.ZERO
}

fun BillPaymentOccurrenceModel.isValidLastPaidOccurrence(): Boolean {
    return (occurrenceStatus == BillPaymentOccurrenceStatusModel.COMPLETED) && date.toLocalDate()
        .todayOrEarlier()
            && (occurrenceAmount?.value ?: BigDecimal.ZERO) > BigDecimal.ZERO
}

/**
 * Only non-ONE_TIME frequencies pass here, while isValidOneTimePayment only passes ONE_TIME, so no
 * model satisfies both.
 */
fun BillPaymentRecurringModel.isValidUpcomingRecurringPayment(): Boolean {
    return (frequency != RecurringFrequencyModel.ONE_TIME)
            && (recurringStatus == RecurringStatusModel.ACTIVE) && date.toLocalDate()
        .todayOrLater()
            && (recurringAmount?.value ?: BigDecimal.ZERO) > BigDecimal.ZERO
}

fun BillPaymentRecurringModel.isValidLastPaidOccurrence(): Boolean {
    return (recurringStatus == RecurringStatusModel.COMPLETED) && date.toLocalDate()
        .todayOrEarlier()
            && (recurringAmount?.value ?: BigDecimal.ZERO) > BigDecimal.ZERO
}

fun BillPaymentRecurringModel.isValidOneTimePayment(): Boolean {
    return (frequency == RecurringFrequencyModel.ONE_TIME)
            && (recurringStatus == RecurringStatusModel.ACTIVE) && date.toLocalDate()
        .todayOrLater()
            && (recurringAmount?.value ?: BigDecimal.ZERO) > BigDecimal.ZERO
}

/**
 * Today counts as later, since compareTo is zero for an equal date, which is greater than -1. Any
 * earlier date gives a negative value and fails.
 */
fun LocalDate?.todayOrLater(): Boolean {
    this ?: return false

    return (compareTo(LocalDate.now()) > -1)
}

/**
 * Today also counts as earlier, so a payment dated today can pass both this and todayOrLater.
 */
fun LocalDate?.todayOrEarlier(): Boolean {
    this ?: return false

    return (compareTo(LocalDate.now()) < 1)
}

/**
 * The epoch millis go through a Timestamp, so the calendar day is taken in the device's default
 * time zone rather than UTC.
 */
private fun Date?.toLocalDate(): LocalDate? {
    return this?.let { DateTimeUtils.toLocalDateTime(Timestamp(it.time)).toLocalDate() }
}
