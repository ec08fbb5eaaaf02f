/*
 * Lists recurrence frequencies, from one-time and per-use cases through hourly up to annual, plus
 * Other.
 */
package com.nortaria.mobile.common.quickbillpay.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each constant to its SerializedName, so SEMI_MONTHLY travels as SemiMonthly and
 * ONE_TIME as OneTime.
 */
enum class CufxRecurringFrequency {
    @SerializedName("OneTime") ONE_TIME,
    @SerializedName("AtMaturity") AT_MATURITY,
    @SerializedName("PerUse") PER_USE,
    @SerializedName("Hourly") HOURLY,
    @SerializedName("Daily") DAILY,
    @SerializedName("Weekly") WEEKLY,
    @SerializedName("Biweekly") BIWEEKLY,
    @SerializedName("Monthly") MONTHLY,
    @SerializedName("SemiMonthly") SEMI_MONTHLY,
    @SerializedName("Quarterly") QUARTERLY,
    @SerializedName("SemiAnnually") SEMI_ANNUALLY,
    @SerializedName("Annually") ANNUALLY,
    @SerializedName("Other") OTHER,
}
