/*
 * Holds fixed calendar setup values: a month span, the initial selection and range, an optional
 * special day, a predicate for enabled days, and legend entries.
 */
package com.zennolor.android.iris.calendar

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import unnamed.LegendItem

/**
 * Data-class equality also compares initialEnabledDayFilter, and lambdas compare by reference, so
 * equal-looking configurations can differ; legend defaults to empty.
 */
data class IrisCalendarConfiguration(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    val selectedDateIsStartDate: Boolean,
    val initialRange: Int,
    val initialSelectedDate: LocalDate,
    val initialSpecialDay: LocalDate?,
    val initialEnabledDayFilter: (LocalDate) -> Boolean,
    val allowSelectionEarlierThanToday: Boolean,
    val legend: List<LegendItem> = emptyList(),
)
