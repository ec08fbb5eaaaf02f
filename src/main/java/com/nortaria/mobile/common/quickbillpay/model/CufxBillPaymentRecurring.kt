/*
 * Holds one recurring bill payment as a plain value: payee and account ids, amount, status,
 * frequency, schedule dates, payment counts, confirmation code, occurrence ids and custom value
 * pairs. Every property is nullable and defaults to null, so a caller can set any subset by name
 * and leave the rest absent.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property, and
 * copy is shallow, so the copies share the same mutable Date and List objects. Several values have
 * a matching Boolean ending in Specified, and nothing here keeps a flag in step with its value.
 * The payment counts are Strings, so no number check happens here.
 */
data class CufxBillPaymentRecurring(
    val billPayeeId: String? = null,
    val nextDebitDateTime: Date? = null,
    val nextDebitDateTimeSpecified: Boolean? = null,
    val recurringId: String? = null,
    val recurringAmount: CufxMoney? = null,
    val recurringFromAccountId: String? = null,
    val recurringToAccountId: String? = null,
    val recurringStatus: CufxRecurringStatus? = null,
    val recurringStatusSpecified: Boolean? = null,
    val recurringMemo: String? = null,
    val isElectronic: Boolean? = null,
    val isElectronicSpecified: Boolean? = null,
    val isOpenEnded: Boolean? = null,
    val isOpenEndedSpecified: Boolean? = null,
    val isCompleted: Boolean? = null,
    val isCompletedSpecified: Boolean? = null,
    val isUserDeleted: Boolean? = null,
    val isUserDeletedSpecified: Boolean? = null,
    val createdByFiUserId: String? = null,
    val frequency: CufxRecurringFrequency? = null,
    val frequencySpecified: Boolean? = null,
    val totalPaymentCount: String? = null,
    val paymentsLeft: String? = null,
    val fundsWithdrawalType: CufxBillPaymentFundsWithdrawalType? = null,
    val fundsWithdrawalTypeSpecified: Boolean? = null,
    val createRequestDateTime: Date? = null,
    val createRequestDateTimeSpecified: Boolean? = null,
    val firstScheduledDateTime: Date? = null,
    val firstScheduledDateTimeSpecified: Boolean? = null,
    val lastModifiedDate: Date? = null,
    val lastModifiedDateSpecified: Boolean? = null,
    val nextScheduledDateTime: Date? = null,
    val nextScheduledDateTimeSpecified: Boolean? = null,
    val scheduledEndDateTime: Date? = null,
    val scheduledEndDateTimeSpecified: Boolean? = null,
    val completedDateTime: Date? = null,
    val completedDateTimeSpecified: Boolean? = null,
    val recurringConfirmationCode: String? = null,
    val recurringOccurrenceIdList: List<String>? = null,
    val customData: List<CufxBillPayValuePair>? = null,
)
