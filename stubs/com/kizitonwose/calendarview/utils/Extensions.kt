// Stand-in for the old CalendarView library's helpers (0.3.x, not served).
package com.kizitonwose.calendarview.utils

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

val LocalDate.yearMonth: YearMonth
    get() = YearMonth.of(year, month)
