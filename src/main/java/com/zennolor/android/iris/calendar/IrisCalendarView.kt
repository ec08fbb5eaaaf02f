/*
 * A ConstraintLayout that holds a scrollable month calendar and ties it to an
 * IrisCalendarViewModel once setup is called. Setup does several things. It sets the calendar's
 * month range from the view model. Each day cell gets its number, bold for today, an enabled
 * state, and a color and background chosen by where the day sits in the start, middle or end
 * range. The view also labels the weekday headers, drives the arrows and month label, and observes
 * view model data to refresh cells and rebuild legend chips. Tapping an enabled day writes it back
 * to the view model as dateSelected.
 */
package com.zennolor.android.iris.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner

import com.zennolor.android.iris.R

import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth

import java.util.Locale

import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.TextStyle

import unnamed.LegendItem

class IrisCalendarView : ConstraintLayout {
    /**
     * Assigned only in setup, so reading this or vm before setup throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var vm: IrisCalendarViewModel
    /**
     * Legend chips added by the previous legend emission, kept so they can be removed before the
     * next rebuild.
     */
    private val legendViews  = mutableListOf<View>()
    private val containerView: View

    constructor(context: Context) : super(context) {
        // Inflating with this as parent but without attaching gives the root matching layout
        // params, then addView attaches it. All three constructors repeat this pair.
        containerView = LayoutInflater.from(context).inflate(R.layout.calendar, this, false)
        addView(containerView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        containerView = LayoutInflater.from(context).inflate(R.layout.calendar, this, false)
        addView(containerView)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        containerView = LayoutInflater.from(context).inflate(R.layout.calendar, this, false)
        addView(containerView)
    }

    /**
     * Must run before the calendar is shown, because all binders, listeners and observers are
     * installed here.
     */
    fun setup(_vm: IrisCalendarViewModel, _lifecycleOwner: LifecycleOwner) {
        vm = _vm
        lifecycleOwner = _lifecycleOwner

        val calendarView = containerView.findViewById<CalendarView>(R.id.iris_calendarview)
        // Weeks start on Sunday, matching the header loop that counts weekday labels from Sunday,
        // so the two must change together.
        calendarView.setup(vm.startMonth, vm.endMonth, DayOfWeek.SUNDAY)

        calendarView.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view, vm)

            // Containers are reused across days, so every visual property is set on each bind,
            // with both typeface branches, to clear values left by an earlier day.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                container.textView.text = day.date.dayOfMonth.toString()
                val date = day.date
                // boldtype for the current date
                if (date == vm._today.value) {
                    container.textView.setTypeface(container.textView.typeface, Typeface.BOLD)
                } else {
                    container.textView.setTypeface(container.textView.typeface, Typeface.NORMAL)
                }

                // Set before the color lookup because getFontColorResource takes the enabled state
                // as input.
                container.isEnabled = vm.isDayEnabled(day.date)

                // set font color
                container.textView.setTextColor(resources.getColor(getFontColorResource(date, vm, container.isEnabled),null))

                // set background
                container.textView.background = resources.getDrawable(getBackgroundResource(day.date, vm), null)

            }
        }
        calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<DayOfWeekHeaderContainer> {
                override fun create(view: View) = DayOfWeekHeaderContainer(view)
                override fun bind(container: DayOfWeekHeaderContainer, month: CalendarMonth) {
                    // The tag marks a header as already labelled, so its weekday letters are
                    // written only on the first bind of that container.
                    if (container.legendLayout.tag == null) {
                        container.legendLayout.tag = month.yearMonth

                        container.legendLayout.children.map { it as TextView }
                            .forEachIndexed { index, textView ->
                                // Set day of week key
                                textView.text = DayOfWeek.SUNDAY.plus(index.toLong())
                                    .getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                                    .uppercase(Locale.ENGLISH).first().toString()
                            }
                        month.yearMonth
                    }
                }
            }
        // Hides the left arrow on the first month and the right arrow on the last. Only the
        // month-of-year number of the scrolled month is compared with the range bounds.
        calendarView.monthScrollListener = { month: CalendarMonth ->
            findViewById<ImageView>(R.id.iris_calendar_left_arrow).visibility =
                if (month.month == vm.startMonth.monthValue) INVISIBLE else VISIBLE
            findViewById<ImageView>(R.id.iris_calendar_right_arrow).visibility =
                if (month.month != vm.endMonth.monthValue) VISIBLE else INVISIBLE

            updateMonthLabel(YearMonth.of(month.year, month.month))
        }

        // Sets the label before any scroll event arrives. If today is null, the label keeps its
        // layout text.
        vm._today.value?.yearMonth?.let { updateMonthLabel(it) }

        val leftArrow = findViewById<ImageView>(R.id.iris_calendar_left_arrow)
        leftArrow.setOnClickListener {
            // With no visible month the tap does nothing. Otherwise YearMonth handles year
            // rollover, so January 2024 steps back to December 2023.
            val firstMonth = calendarView.findFirstVisibleMonth() ?: return@setOnClickListener
            val yearMonth = YearMonth.of(firstMonth.year, firstMonth.month)
            val newMonth = yearMonth.minusMonths(1)
            calendarView.smoothScrollToMonth(newMonth)
        }

        val rightArrow = findViewById<ImageView>(R.id.iris_calendar_right_arrow)
        rightArrow.setOnClickListener {
            // Same as the left arrow but one month forward, so December 2023 becomes January 2024.
            val firstMonth = calendarView.findFirstVisibleMonth()?: return@setOnClickListener
            val yearMonth = YearMonth.of(firstMonth.year, firstMonth.month)
            val newMonth = yearMonth.plusMonths(1)
            calendarView.smoothScrollToMonth(newMonth)
        }

        // Any change signal rebinds all cells. An IllegalStateException from the refresh is
        // discarded, so the cells keep their previous look.
        vm._notifyDataChanged.observe(lifecycleOwner) {
            try {
                calendarView.notifyCalendarChanged()
            } catch (e: IllegalStateException) {
            }
        }

        // Each emission replaces the whole legend: old chips are removed from the parent and
        // forgotten, then one chip is built per item.
        vm._legend.observe(lifecycleOwner) { legend ->
            for (view in legendViews) {
                findViewById<ConstraintLayout>(R.id.iris_calender).removeView(view)
            }
            legendViews.clear()
            for (legendItem in legend) {
                // Inflated without a parent and given a generated id, because Flow tracks its
                // members by view id.
                val legendItemView = ConstraintLayout.inflate(context, R.layout.legend_item, null) as TextView
                legendItemView.id = View.generateViewId()
                // Filled items use the filled icon. Either icon is tinted with the item's color
                // and placed at the text's start edge.
                val drawable = if (legendItem.isFilled) {
                    resources.getDrawable(R.drawable.legend_icon_filled, null)
                } else {
                    resources.getDrawable(R.drawable.legend_icon, null)
                }
                drawable.setTint(legendItem.color)
                legendItemView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
                legendItemView.text = legendItem.label
                legendViews.add(legendItemView)

                // The chip must be a child of the ConstraintLayout before the Flow can position
                // it.
                findViewById<ConstraintLayout>(R.id.iris_calender).addView(legendItemView)
                findViewById<Flow>(R.id.legend_flow_container).addView(legendItemView)
            }
            // Replaces the Flow's whole reference list with the current chips. An empty legend
            // leaves it referencing nothing.
            findViewById<Flow>(R.id.legend_flow_container).setReferencedIds(legendViews.map { it.id }
                .toIntArray())
        }

        // Opens the calendar on the month that holds the currently selected date.
        calendarView.scrollToMonth(_vm.dateSelected.yearMonth)
    }

    /**
     * Formats in English as month name, comma, year, so 2024-03 gives "March, 2024".
     */
    private fun updateMonthLabel(month: YearMonth) {
        findViewById<TextView>(R.id.iris_calendar_month_label).text =
            month.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + ", " + month.year
    }

    /**
     * Holds one day cell. Clicking writes the cell's date to vm.dateSelected.
     */
    private class DayViewContainer(view: View, vm: IrisCalendarViewModel) :
        ViewContainer(view) {

        val textView = view.findViewById<TextView>(R.id.calendar_day_text)

        /**
         * Mirrors the flag onto the cell view. A disabled view does not fire its click listener on
         * touch, so disabled days cannot be selected.
         */
        var isEnabled: Boolean = true
            set(value) {
                field = value
                view.isEnabled = value
            }

        /**
         * Set by bind before the cell is shown, so the click listener can read it.
         */
        lateinit var day: CalendarDay

        init {
            view.setOnClickListener {
                vm.dateSelected = day.date
            }
        }
    }

    /**
     * Checks are ordered start, middle, end, then regular, so a day equal to both start and end
     * takes a start drawable. For example, if the start date is selected, range is 0 and the day
     * is the special day, the result is day_selected_special. Null middle dates count as not
     * containing the day.
     */
    private fun getBackgroundResource(day: LocalDate, vm: IrisCalendarViewModel): Int {
        return when {
            day == vm._startDate.value ->
                if (vm.selectedDateIsStartDate)
                    when (day) {
                        vm._specialDay.value ->
                            if (vm.range == 0) {
                                R.drawable.day_selected_special
                            } else {
                                R.drawable.day_selected_first_special
                            }
                        else ->
                            if (vm.range == 0) {
                                R.drawable.day_selected
                            } else {
                                R.drawable.day_selected_first
                            }
                    }
                else
                    when (day) { // case !vm.selectedDateIsStartDate/selected date is end date
                        // When the end date is the selected one, the start edge gets the
                        // not-selected first-day drawable.
                        vm._specialDay.value -> R.drawable.day_not_selected_first_special
                        else -> R.drawable.day_not_selected_first
                    }
            vm._middleDates.value?.contains(day) == true -> when (day) {
                vm._specialDay.value -> R.drawable.day_middle_special
                else -> R.drawable.day_middle
            }
            // The end edge mirrors the start edge: it shows selected only when the end date is the
            // selected one.
            day == vm._endDate.value ->
                if (vm.selectedDateIsStartDate)
                    when (day) {
                        vm._specialDay.value -> R.drawable.day_not_selected_last_special
                        else -> R.drawable.day_not_selected_last
                    }
                else // case !vm.selectedDateIsStartDate/selected date is end date
                    when (day) {
                        vm._specialDay.value -> R.drawable.day_selected_last_special
                        else -> R.drawable.day_selected_last
                    }
            else -> when (day) {
                vm._specialDay.value -> R.drawable.day_regular_special
                else -> R.drawable.day_regular
            }
        }
    }

    /**
     * Uses the same precedence as getBackgroundResource. The selected edge is white regardless of
     * enabled state. The other edge uses gray 800 when enabled and gray 600 when not. Middle and
     * regular days pick the valid or invalid calendar color by enabled state.
     */
    private fun getFontColorResource(day: LocalDate, vm: IrisCalendarViewModel, isEnabled: Boolean): Int {
        return when {
            day == vm._startDate.value ->
                if (vm.selectedDateIsStartDate)
                    R.color.deprecated_colorPlatformWhite
                else
                    if (isEnabled)
                        R.color.deprecated_colorPlatformGray800
                    else
                        R.color.deprecated_colorPlatformGray600
            vm._middleDates.value?.contains(day) == true ->
                if (isEnabled)
                    R.color.colorCalendarDateValid
                else
                    R.color.colorCalendarDateInvalid
            day == vm._endDate.value ->
                if (vm.selectedDateIsStartDate)
                    if (isEnabled)
                        R.color.deprecated_colorPlatformGray800
                    else
                        R.color.deprecated_colorPlatformGray600
                else
                    R.color.deprecated_colorPlatformWhite
            else ->
                if (isEnabled)
                    R.color.colorCalendarDateValid
                else
                    R.color.colorCalendarDateInvalid
        }
    }

    /**
     * The header layout is expected to hold exactly seven TextView children, one per weekday. The
     * label loop casts every child to TextView and labels it by its position, counted from Sunday.
     */
    internal class DayOfWeekHeaderContainer(view: View) : ViewContainer(view) {
        val legendLayout = view.findViewById<LinearLayout>(R.id.legendLayout)
    }
}
