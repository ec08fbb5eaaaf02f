/*
 * Holds one bill payment occurrence as an immutable value with no behaviour of its own. Every
 * property is a nullable constructor parameter defaulting to null, so callers can name only the
 * fields they have and leave the rest unset.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

/**
 * As a data class, equals, hashCode, toString and copy are generated from all constructor
 * properties, so instances with equal dates and list contents compare equal. Many properties have
 * a Boolean partner with a Specified suffix, but nothing here links the pair, so any combination,
 * including a date with a Specified of false, is accepted.
 */
data class CufxBillPaymentOccurrence(
    val billPayeeId :String? = null,
    val billId :String? = null,
    val expectedDebitDateTime : Date? = null,
    val expectedDebitDateTimeSpecified : Boolean? = null,
    val paymentClearedDateTime : Date? = null,
    val paymentClearedDateTimeSpecified : Boolean? = null,
    val isStopRequested : Boolean? = null,
    val isStopRequestedSpecified : Boolean? = null,
    val checkStoppedDate : Date? = null,
    val checkStoppedDateSpecified : Boolean? = null,
    val nsfCount :String? = null,
    val checkNumber :String? = null,
    val occurrenceId :String? = null,
    val recurringId :String? = null,
    val occurrenceAmount : CufxMoney? = null,
    val occurrenceFromAccountId :String? = null,
    val occurrenceToAccountId :String? = null,
    val occurrenceStatus : CufxBillPaymentOccurrenceStatus? = null,
    val occurrenceStatusSpecified : Boolean? = null,
    val fundsWithdrawalType : CufxBillPaymentFundsWithdrawalType? = null,
    val fundsWithdrawalTypeSpecified : Boolean? = null,
    val occurrenceMemo :String? = null,
    val estimatedProcessDateTime : Date? = null,
    val estimatedProcessDateTimeSpecified : Boolean? = null,
    val createdDateTime : Date? = null,
    val createdDateTimeSpecified : Boolean? = null,
    val processingStartedDateTime : Date? = null,
    val processingStartedDateTimeSpecified : Boolean? = null,
    val processedDateTime : Date? = null,
    val processedDateTimeSpecified : Boolean? = null,
    val completedDateTime : Date? = null,
    val completedDateTimeSpecified : Boolean? = null,
    val lastUpdatedDateTime : Date? = null,
    val lastUpdatedDateTimeSpecified : Boolean? = null,
    val occurrenceConfirmationCode :String? = null,
    val queuedForPosting : Boolean? = null,
    val queuedForPostingSpecified : Boolean? = null,
    val note :String? = null,
    val batchId :String? = null,
    val occurrenceStartDate : Date? = null,
    val preferredPaymentChoiceList : List<CufxBillPayValuePair>? = null,
    val customData : List<CufxBillPayValuePair>? = null
)
