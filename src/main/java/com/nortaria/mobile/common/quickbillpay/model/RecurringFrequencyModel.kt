/*
 * Enumerates how often a payment repeats, from ONE_TIME up to ANNUALLY, with OTHER and UNKNOWN.
 */
package com.nortaria.mobile.common.quickbillpay.model

enum class RecurringFrequencyModel {
    ONE_TIME,
    AT_MATURITY,
    PER_USE,
    HOURLY,
    DAILY,
    WEEKLY,
    BIWEEKLY,
    MONTHLY,
    SEMI_MONTHLY,
    QUARTERLY,
    SEMI_ANNUALLY,
    ANNUALLY,
    OTHER,
    UNKNOWN,
}
