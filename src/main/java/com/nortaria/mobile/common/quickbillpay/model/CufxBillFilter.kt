/*
 * Holds optional criteria for selecting bills as an immutable value, with the equality and copy()
 * that Kotlin generates for data classes.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

/**
 * Every property defaults to null, so a caller names only the criteria it needs. Each date and its
 * Specified flag are separate values that this class does not keep in step.
 */
data class CufxBillFilter(
    val billIdList: List<String>? = null,
    val partyIdList: List<String>? = null,
    val relationshipIdList: List<String>? = null,
    val accountIdList: List<String>? = null,
    val billFromPayeeIdList: List<String>? = null,
    val isEBill: Boolean? = null,
    val billSentStartDateTime: Date? = null,
    val billSentStartDateTimeSpecified: Boolean? = null,
    val billSentEndDateTime: Date? = null,
    val billSentEndDateTimeSpecified: Boolean? = null,
)
