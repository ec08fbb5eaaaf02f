/*
 * Drives a bottom sheet where the user picks a payment method and a payment date on a calendar. On
 * construction it fixes a calendar mode (send-on, deliver-by, or deliver-by that also shows the
 * send-on span), restores the method and date from the payee's pending payment or falls back to
 * the first entries, and builds a calendar view model. Choosing a method rebuilds the calendar,
 * while tapping a date only updates selectedDate and the calendar's range. Confirming hands the
 * method and date to PayeeViewModel and fires a one-shot close event.
 */
package com.nortaria.mobile.common.quickbillpay.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.nortaria.mobile.common.quickbillpay.model.CalendarPaymentModel
import com.nortaria.mobile.common.quickbillpay.model.PaymentCalendarDateModel
import com.nortaria.mobile.common.quickbillpay.model.PaymentCalendarModel
import com.nortaria.mobile.common.quickbillpay.model.PaymentMethodModel
import com.nortaria.mobile.common.ui.toPx
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.zennolor.android.iris.calendar.IrisCalendarConfiguration
import com.zennolor.android.iris.calendar.IrisCalendarViewModel

import java.sql.Timestamp
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoUnit

import unnamed.LegendItem

/**
 * paymentCalendarModel is read only during init; afterwards the method list lives in the item view
 * models.
 */
class MethodAndDateBottomSheetViewModel(
    private val payeeViewModel: PayeeViewModel,
    paymentCalendarModel: PaymentCalendarModel
) : IrisCalendarViewModel.IrisCalendarListener {

    val app: Application = payeeViewModel.getApp()

    val paymentMethodViewModelListLiveData =
        MutableLiveData<List<PaymentMethodItemViewModel>>()
    val paymentMethodFeeLabelLiveData = MutableLiveData<String>()
    val paymentCalendarSelectDateLabelLiveData = MutableLiveData("")
    val calendarViewModelLiveData = MutableLiveData<IrisCalendarViewModel>()
    val toolbarElevationLiveData = MutableLiveData(0F)
    val closeBottomSheetLiveDataAction = SingleLiveEvent<Boolean>()

    /**
     * Set once in init and never changed; decides whether sendOn or deliverBy dates are shown,
     * highlighted and matched against taps.
     */
    private var paymentModel: MODEL

    private var selectedMethod: PaymentMethodModel
    private var selectedDate: PaymentCalendarDateModel

    init {
        (app as MainApplication).component.inject(this)
        // Only a SEND_ON calendar model gives SEND_ON; otherwise the activity settings choose
        // between the two deliver-by variants.
        paymentModel = if (paymentCalendarModel.paymentModel == CalendarPaymentModel.SEND_ON)
            MODEL.SEND_ON
        else {
            if (payeeViewModel.getActivityViewModel().settingsModel.shouldShowSendon)
                MODEL.DELIVER_BY_SHOW_SEND_ON
            else
                MODEL.DELIVER_BY
        }

        // Without a pending payment this needs at least one payment method, because index 0 is
        // read.
        selectedMethod =
            payeeViewModel.getPayeeModel().newPayment?.paymentMethod
                ?: paymentCalendarModel.paymentMethods[0]
        paymentMethodFeeLabelLiveData.value = getFeeLabelString(selectedMethod)

        // Likewise, the fallback needs the chosen method to have at least one calendar date.
        selectedDate =
            payeeViewModel.getPayeeModel().newPayment?.paymentDate ?: selectedMethod.calendarDates[0]

        // Each item gets this view model as its callback and starts selected only when its id
        // matches the selected method.
        paymentMethodViewModelListLiveData.value =
            paymentCalendarModel.paymentMethods.map { paymentMethod ->
                PaymentMethodItemViewModel(
                    paymentMethod,
                    this,
                    paymentMethod.id == selectedMethod.id
                )
            }
        // Must run last, since it reads selectedMethod and selectedDate, which are assigned above.
        refreshCalendarView()
    }

    /**
     * Builds a new IrisCalendarViewModel on every call and replaces the LiveData value, so
     * observers get a fresh calendar.
     */
    private fun refreshCalendarView() {
        val minMonth = YearMonth.now()
        var maxMonth = minMonth

        // Days from sendOn to deliverBy of the selected date, e.g. sendOn on the 3rd and deliverBy
        // on the 6th gives 3.
        var range = getRange(selectedDate)
        val calendarLegendItems = mutableListOf<LegendItem>()
        val highlitedCircleDatesLookup: (LocalDate) -> Boolean
        var deliverByAction = false

        // Each branch assigns the label, the highlight lookup, the max month and the legend, and
        // then yields the selected date's field for that mode as the initial date.
        val initialDate =
            run {
                if (paymentModel == MODEL.SEND_ON) {
                    paymentCalendarSelectDateLabelLiveData.value =
                        app.getString(R.string.quick_bill_pay_payment_calendar_legend_send_on_date)
                    highlitedCircleDatesLookup = { date: LocalDate ->
                        selectedMethod.calendarDates.map {
                            it.sendOn?.toLocalDate()
                        }.contains(date)
                    }
                    // Takes the latest deliverBy. Null deliverBy counts as 0, so a null is chosen
                    // only if no entry has one, and then the latest sendOn is used. An empty date
                    // list falls back to the current month.
                    maxMonth = (selectedMethod.calendarDates.maxByOrNull { it.deliverBy?.time ?: 0L }?.deliverBy
                        ?: selectedMethod.calendarDates.maxByOrNull { it.sendOn?.time ?: 0L }?.sendOn)?.let {
                        it.toLocalDate().toYearMonth()
                    } ?: YearMonth.now()

                    calendarLegendItems.add(
                        LegendItem(
                            app.getString(R.string.quick_bill_pay_payment_calendar_legend_send_on_date),
                            app.getColor(R.color.colorCalendarBackgroundFirst),
                            true
                        )
                    )
                    calendarLegendItems.add(
                        LegendItem(
                            app.getString(R.string.quick_bill_pay_payment_calendar_legend_deliver_by_date),
                            app.getColor(R.color.colorCalendarBackgroundLast),
                            true
                        )
                    )
                    selectedDate.sendOn?.toLocalDate()
                } else {
                    paymentCalendarSelectDateLabelLiveData.value =
                        app.getString(R.string.quick_bill_pay_payment_calendar_legend_deliver_by_date)
                    highlitedCircleDatesLookup = { date: LocalDate ->
                        (selectedMethod.calendarDates.map {
                            it.deliverBy?.toLocalDate()
                        }.contains(date))
                    }
                    maxMonth = selectedMethod.calendarDates.maxByOrNull { it.deliverBy?.time ?: 0L }?.deliverBy?.let {
                        it.toLocalDate().toYearMonth()
                    } ?: YearMonth.now()

                    calendarLegendItems.add(
                        LegendItem(
                            app.getString(R.string.quick_bill_pay_payment_calendar_legend_deliver_by_date),
                            app.getColor(R.color.colorCalendarBackgroundFirst),
                            true
                        )
                    )

                    if (paymentModel == MODEL.DELIVER_BY_SHOW_SEND_ON) {
                        deliverByAction = true

                        calendarLegendItems.add(
                            LegendItem(
                                app.getString(R.string.quick_bill_pay_payment_calendar_legend_send_on_date),
                                app.getColor(R.color.colorCalendarBackgroundLast),
                                true
                            )
                        )

                        // The span is handed over negated, e.g. 3 becomes -3.
                        range = -range
                    } else {
                        // Plain DELIVER_BY shows no span.
                        range = 0
                    }
                    selectedDate.deliverBy?.toLocalDate()
                }
            }

        // Add legend items
        var dueDate: LocalDate? = null
        // The due-date legend entry is added whenever paymentDue exists, even if its dueDateTime
        // is null and dueDate stays null.
        if (payeeViewModel.getPayeeModel().paymentDue != null) {
            dueDate = payeeViewModel.getPayeeModel().paymentDue?.dueDateTime?.toLocalDate()
            calendarLegendItems.add(
                LegendItem(
                    app.getString(R.string.quick_bill_pay_payment_calendar_legend_due_date),
                    app.getColor(R.color.colorCalendarSpecialCircle),
                    false
                )
            )
        }


        // The third argument is false only in DELIVER_BY_SHOW_SEND_ON. The initial date falls back
        // to today when the selected date lacks the field shown in this mode.
        calendarViewModelLiveData.value =
            IrisCalendarViewModel(
                IrisCalendarConfiguration(
                    minMonth,
                    maxMonth,
                    !deliverByAction,
                    range,
                    initialDate ?: LocalDate.now(),
                    dueDate,
                    highlitedCircleDatesLookup,
                    true,
                    calendarLegendItems
                ),
                this
            )
    }

    /**
     * Every item's selection flag is set in the same pass. If a method has no calendar dates, the
     * previous selectedDate is kept.
     */
    fun onPaymentMethodSelection(paymentMethodId: Int) {
        // select the matching payment method view model and deselect the others
        paymentMethodViewModelListLiveData.value?.forEach {
            if (paymentMethodId == it.paymentMethodId) {
                paymentMethodFeeLabelLiveData.value =
                    getFeeLabelString(it.paymentMethodModel)
                selectedMethod = it.paymentMethodModel
                if (selectedMethod.calendarDates.isNotEmpty()) {
                    selectedDate = selectedMethod.calendarDates[0]
                }
                refreshCalendarView()
            }
            it.setAsSelected(paymentMethodId == it.paymentMethodId)
        }
    }

    /**
     * Taps on dates missing from the selected method's list are ignored. A match only adjusts the
     * range on the existing calendar. Plain DELIVER_BY leaves the range at 0.
     */
    override fun onCalendarDateSelected(date: LocalDate) {
        if (paymentModel == MODEL.SEND_ON) {
            selectedMethod.calendarDates.find { it.sendOn?.toLocalDate() == date }?.apply {
                // The qualified this is needed because, inside apply, the receiver is the matched
                // PaymentCalendarDateModel.
                this@MethodAndDateBottomSheetViewModel.selectedDate = this
                calendarViewModelLiveData.value?.range = getRange(this)
            }
        } else {
            selectedMethod.calendarDates.find { it.deliverBy?.toLocalDate() == date }
                ?.apply {
                    this@MethodAndDateBottomSheetViewModel.selectedDate = this
                    if (paymentModel == MODEL.DELIVER_BY_SHOW_SEND_ON) {
                        calendarViewModelLiveData.value?.range = -getRange(this)
                    }
                }
        }
    }

    /**
     * Only this path passes the choice back; it happens before the close event is sent.
     */
    fun onConfirmChangesButtonClick() {
        payeeViewModel.setNewPaymentMethodAndDate(
            selectedMethod,
            selectedDate
        )
        closeBottomSheetLiveDataAction.call()
    }

    /**
     * Reports dismissal whether or not the changes were confirmed.
     */
    fun onStop() {
        payeeViewModel.onMethodAndDateBottomSheetDismissed()
    }

    fun onScroll(atTop: Boolean) {
        if (atTop) {
            toolbarElevationLiveData.value = 0F
        } else {
            // Converts a 4 elevation unit into pixels with toPx.
            toolbarElevationLiveData.value = 4F.toPx()
        }
    }

    /* Helpers */
    private fun getFormattedCurrencyString(value: Double?): String {
        // A null value gives an empty string; otherwise the value is formatted as US-locale
        // currency, e.g. 1.5 becomes $1.50.
        return if (value == null) "" else NumberFormat.getCurrencyInstance(Locale.US)
            .format(value)
    }

    private fun getFeeLabelString(
        paymentMethodModel: PaymentMethodModel?
    ): String {
        // A fee label is produced only for a positive fee; a zero, negative or null fee, or a null
        // method, yields an empty string.
        return paymentMethodModel?.fee?.let {
            if (it > 0.0)
                app.getString(R.string.quick_bill_pay_payment_method_and_date_fee_label,
                    getFormattedCurrencyString(it)
                )
            else
                ""
        } ?: ""
    }

    /**
     * Converts epoch milliseconds through java.sql.Timestamp and ThreeTenBP's DateTimeUtils, then
     * drops the time of day.
     */
    private fun Date.toLocalDate(): LocalDate {
        return org.threeten.bp.DateTimeUtils.toLocalDateTime(
            Timestamp(
                this.time
            )
        ).toLocalDate()
    }

    private fun LocalDate.toYearMonth(): YearMonth {
        return YearMonth.of(this.year, this.month)
    }

    /**
     * Returns 0 when the model, sendOn or deliverBy is null. A deliverBy earlier than sendOn gives
     * a negative count. The return inside apply exits getRange itself.
     */
    private fun getRange(paymentCalendarDateModel: PaymentCalendarDateModel?): Int {
        paymentCalendarDateModel?.sendOn?.apply {
            return paymentCalendarDateModel.deliverBy?.let { deliverBy ->
                ChronoUnit.DAYS.between(this.toLocalDate(), deliverBy.toLocalDate()).toInt()
            } ?: return 0
        }
        return 0
    }

    /**
     * DELIVER_BY_SHOW_SEND_ON differs from DELIVER_BY only in the extra legend entry, the negated
     * range and the configuration flag.
     */
    private enum class MODEL {
        DELIVER_BY, DELIVER_BY_SHOW_SEND_ON, SEND_ON
    }
}
