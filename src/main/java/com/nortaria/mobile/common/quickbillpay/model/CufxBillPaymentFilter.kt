/*
 * Holds optional criteria for selecting bill payments; every field defaults to null, so callers
 * set only the filters they need.
 */
package com.nortaria.mobile.common.quickbillpay.model

import java.util.Date

/**
 * Each completed-date bound has its own nullable Boolean Specified flag, set apart from the Date,
 * and amounts are bounded with CufxMoney.
 */
data class CufxBillPaymentFilter (
    val billPayeeIdList: List<String>? = null,
    val billIdList: List<String>? = null,
    val occurrenceIdList: List<String>? = null,
    val recurringIdList: List<String>? = null,
    val startCompletedDateTime : Date? = null,
    val startCompletedDateTimeSpecified : Boolean? = null,
    val endCompletedDateTime : Date? = null,
    val endCompletedDateTimeSpecified: Boolean? = null,
    val accountIDList: List<String>? = null,
    val partyIdList: List<String>? = null,
    val relationshipIdList: List<String>? = null,
    val occurrenceStatusList: List<String>? = null,
    val minAmount: CufxMoney? = null,
    val maxAmount: CufxMoney? =null,
    val batchIdList: List<String>? = null
)
