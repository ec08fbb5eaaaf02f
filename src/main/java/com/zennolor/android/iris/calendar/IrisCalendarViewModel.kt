/*
 * Keeps the calendar's selection state, built from an IrisCalendarConfiguration, and republishes
 * it through LiveData fields. Every mutable property's setter stores the new value and then calls
 * postToLiveData. postToLiveData recomputes the start, inner and end dates from dateSelected and
 * range, then posts all fields together.
 */
package com.zennolor.android.iris.calendar

import androidx.lifecycle.MutableLiveData
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import unnamed.LegendItem
import kotlin.ranges.ClosedRange

/**
 * Holds the data that is used to display the calendar, and the logic that acts on & modifies
 * that data.
 */
class IrisCalendarViewModel(
  val config: IrisCalendarConfiguration,
  val listener: IrisCalendarListener? = null
)  {
  val selectedDateIsStartDate: Boolean = config.selectedDateIsStartDate
  val startMonth: YearMonth = config.startMonth
  val endMonth: YearMonth = config.endMonth
  /**
   * Signed day offset from dateSelected to the other end of the selection: a negative value makes
   * dateSelected the end, a positive one the start.
   */
  var range: Int = config.initialRange
    set(value) {
      field = value
      postToLiveData()
    }
  /**
   * Declared after range so the filter sees config.initialRange during construction; the setter
   * stores the filtered date but passes the value as given to the listener.
   */
  var dateSelected: LocalDate = dateSelectedFilter(config.initialSelectedDate)
    set(value) {
      field = dateSelectedFilter(value)
      listener?.onCalendarDateSelected(value)
      postToLiveData()
    }
  var specialDay: LocalDate? = config.initialSpecialDay
    set(value) {
      field = value
      postToLiveData()
    }
  var legend: List<LegendItem> = config.legend
    set(value) {
      field = value
      postToLiveData()
    }
  var enabledDayFilter: (LocalDate) -> Boolean = config.initialEnabledDayFilter
    set(value) {
      field = value
      postToLiveData()
    }

  /**
   * postValue delivers on the main thread later, so several quick changes may reach observers as
   * only the last value.
   */
  val _startMonth = MutableLiveData<YearMonth>()
  val _endMonth = MutableLiveData<YearMonth>()
  val _specialDay = MutableLiveData<LocalDate>()
  val _legend = MutableLiveData<List<LegendItem>>()
  val _startDate = MutableLiveData<LocalDate>()
  val _middleDates = MutableLiveData<ClosedRange<LocalDate>>()
  val _endDate = MutableLiveData<LocalDate>()
  val _today = MutableLiveData<LocalDate>(today())
  val _notifyDataChanged = MutableLiveData<Unit>()

  init {
    postToLiveData()
  }

  private fun postToLiveData() {
    _startMonth.postValue(startMonth)
    _endMonth.postValue(endMonth)
    _specialDay.postValue(specialDay)
    _legend.postValue(legend)
    _startDate.postValue(startDate())
    _middleDates.postValue(datesInInnerRange())
    _endDate.postValue(endDate())
    _today.postValue(today())
    // Carries no data; posting null only signals that the other fields were refreshed.
    _notifyDataChanged.postValue(null)
  }

  fun isDayEnabled(day: LocalDate): Boolean {
    return enabledDayFilter.invoke(day)
  }

  /**
   * With earlier selection disallowed and a negative range, the day moves forward by -range days;
   * e.g. range -3 and 10 Jan give 13 Jan, so the selection spans 10–13 Jan.
   */
  private fun dateSelectedFilter(day: LocalDate): LocalDate {
    return if (!config.allowSelectionEarlierThanToday) {
      if (range < 0) day.minusDays(range.toLong()) else day
    } else {
      day
    }
  }

  private fun startDate(): LocalDate {
    return if (range < 0) dateSelected.plusDays(range.toLong()) else dateSelected
  }

  private fun endDate(): LocalDate {
    return if (range > 0) dateSelected.plusDays(range.toLong()) else dateSelected
  }

  private fun datesInRange(): ClosedRange<LocalDate> {
    return startDate()..endDate()
  }

  /**
   * Endpoints excluded; for range 0, 1 or -1 the start is after the end, so the ClosedRange is
   * empty.
   */
  private fun datesInInnerRange(): ClosedRange<LocalDate> {
    return startDate().plusDays(1)..endDate().minusDays(1)
  }

  private fun today(): LocalDate {
    return LocalDate.now()
  }

  fun interface IrisCalendarListener {
    fun onCalendarDateSelected(date: LocalDate)
  }
}
