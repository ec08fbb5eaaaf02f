// Stand-in for the old CalendarView library's view (0.3.x, not served): months paged side by side, each a header and a grid of days made from the layouts the XML names.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import org.threeten.bp.DayOfWeek
import org.threeten.bp.YearMonth

/**
 * The XML attributes cv_dayViewResource and cv_monthHeaderResource name the layouts of a day cell
 * and of a month header. setup() gives the months shown; the binders fill the views.
 */
open class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = 0
    var monthHeaderResource = 0

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            remakeMonths()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            remakeMonths()
        }

    /** Told of the month shown whenever it changes. */
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    private var months: List<YearMonth> = emptyList()
    private var firstDayOfWeek = DayOfWeek.SUNDAY
    private var reportedMonth: YearMonth? = null

    /**
     * Only these two attributes are read, and paging is always horizontal with snapping; the
     * library also honours cv_orientation, cv_scrollMode and a month footer layout.
     */
    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                when (attrs.getAttributeName(i)) {
                    "cv_dayViewResource" -> dayViewResource = attrs.getAttributeResourceValue(i, 0)
                    "cv_monthHeaderResource" -> monthHeaderResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        // The month is reported once a scroll comes to rest, or a layout (a jump) has shown it.
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (scrollState == SCROLL_STATE_IDLE) reportMonth()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) reportMonth()
            }
        })
    }

    private fun reportMonth() {
        val month = findFirstVisibleMonth() ?: return
        if (month.yearMonth != reportedMonth) {
            reportedMonth = month.yearMonth
            monthScrollListener?.invoke(month)
        }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }.takeWhile { !it.isAfter(endMonth) }.toList()
        this.firstDayOfWeek = firstDayOfWeek
        reportedMonth = null
        adapter = MonthAdapter()
    }

    fun findFirstVisibleMonth(): CalendarMonth? {
        val position = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        return months.getOrNull(position)?.let { CalendarMonth(it) }
    }

    fun scrollToMonth(month: YearMonth) {
        val position = months.indexOf(month)
        if (position >= 0) scrollToPosition(position)
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val position = months.indexOf(month)
        if (position >= 0) smoothScrollToPosition(position)
    }

    /** Binds every month again; throws IllegalStateException while the calendar lays out or scrolls. */
    fun notifyCalendarChanged() {
        adapter?.notifyDataSetChanged()
    }

    /** Month views are made with the binders' containers, so new binders need new views. */
    private fun remakeMonths() {
        if (adapter != null) adapter = MonthAdapter()
    }

    private class MonthHolder(
        root: View,
        val header: ViewContainer?,
        val rows: List<View>,
        val days: List<Pair<View, ViewContainer?>>
    ) : ViewHolder(root)

    @Suppress("UNCHECKED_CAST")
    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            check(dayViewResource != 0) { "CalendarView needs cv_dayViewResource" }
            val inflater = LayoutInflater.from(context)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val header = if (monthHeaderResource == 0) null else {
                val view = inflater.inflate(monthHeaderResource, root, false)
                root.addView(view)
                monthHeaderBinder?.create(view)
            }
            val rows = mutableListOf<View>()
            val days = mutableListOf<Pair<View, ViewContainer?>>()
            repeat(MAX_WEEKS) {
                val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
                repeat(7) {
                    val view = inflater.inflate(dayViewResource, row, false)
                    view.layoutParams = LinearLayout.LayoutParams(0, view.layoutParams.height, 1f)
                    row.addView(view)
                    days.add(view to dayBinder?.create(view))
                }
                root.addView(row, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                rows.add(row)
            }
            return MonthHolder(root, header, rows, days)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            holder.header?.let { (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.bind(it, CalendarMonth(month)) }
            // Cells before the 1st (counted from the first day of the week) and after the last day stay blank.
            val offset = (month.atDay(1).dayOfWeek.value - firstDayOfWeek.value + 7) % 7
            val weeks = (offset + month.lengthOfMonth() + 6) / 7
            holder.rows.forEachIndexed { index, row -> row.visibility = if (index < weeks) View.VISIBLE else View.GONE }
            // Cells outside the month are hidden here and never bound; the library binds them as
            // in- and out-dates and leaves hiding them to the app's DayBinder.
            holder.days.forEachIndexed { index, (view, container) ->
                val dayOfMonth = index - offset + 1
                if (dayOfMonth in 1..month.lengthOfMonth()) {
                    view.visibility = View.VISIBLE
                    container?.let { (dayBinder as DayBinder<ViewContainer>?)?.bind(it, CalendarDay(month.atDay(dayOfMonth))) }
                } else {
                    view.visibility = View.INVISIBLE
                }
            }
        }
    }

    private companion object {
        const val MAX_WEEKS = 6
    }
}
