// Stand-in for the old CalendarView library's models (0.3.x, not served): a day and a month of the calendar.
package com.kizitonwose.calendarview.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Holds only the date; the library's CalendarDay also carries an owner marking in- and out-dates.
 */
data class CalendarDay(val date: LocalDate)

data class CalendarMonth(val yearMonth: YearMonth) {
    val year: Int get() = yearMonth.year
    val month: Int get() = yearMonth.monthValue
}
