/*
 * Drives one payee card in the quick bill pay screen. It turns a PayeeModel into LiveData for the
 * card header, the payment status line, the new-payment form and a success or error panel. In init
 * it injects the use cases, starts observing the memo, creates a default NewPaymentModel and fills
 * every view field. Expanding the card fetches the payment calendar once, which picks the default
 * method and date. The edit buttons open bottom sheets through child view models, one at a time,
 * and changes come back through the set methods. Submitting posts the NewPaymentModel; when the
 * server asks for step-up verification, an MFA sheet opens and its code resubmits through
 * setNewPaymentMFACode. The owner must call onCleared to drop the memo observer.
 */
package com.nortaria.mobile.common.quickbillpay.viewmodel

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.api.DataResult
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentModel
import com.nortaria.mobile.common.quickbillpay.model.BillPaymentOccurrenceModel
import com.nortaria.mobile.common.quickbillpay.model.CalendarPaymentModel
import com.nortaria.mobile.common.quickbillpay.model.ContactModel
import com.nortaria.mobile.common.quickbillpay.model.MoneyModel
import com.nortaria.mobile.common.quickbillpay.model.NewPaymentModel
import com.nortaria.mobile.common.quickbillpay.model.PartyModel
import com.nortaria.mobile.common.quickbillpay.model.PayeeModel
import com.nortaria.mobile.common.quickbillpay.model.PaymentCalendarDateModel
import com.nortaria.mobile.common.quickbillpay.model.PaymentMethodDisplayNameModel
import com.nortaria.mobile.common.quickbillpay.model.PaymentMethodModel
import com.nortaria.mobile.common.quickbillpay.model.PostPaymentErrorModel
import com.nortaria.mobile.common.quickbillpay.model.StepUpMessageModel
import com.nortaria.mobile.common.quickbillpay.model.getFormattedValue
import com.nortaria.mobile.common.quickbillpay.usecase.GetBillPayMFAPartyListUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.GetPaymentCalendarUseCase
import com.nortaria.mobile.common.quickbillpay.usecase.SubmitPaymentUseCase
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.common.util.WidgetRouteHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * This is a plain class, not an AndroidX ViewModel. Its coroutines run in
 * activityViewModel.viewModelScope, and its use cases are filled in by the application component
 * during init.
 */
class PayeeViewModel(
    private val payeeModel: PayeeModel,
    private val activityViewModel: QuickBillPayActivityViewModel
) {

    ////////////////////////////////////////////////////
    /////////////////Use Cases//////////////////////////
    ////////////////////////////////////////////////////
    @Inject
    lateinit var getPaymentCalendarUseCase: GetPaymentCalendarUseCase
    /**
     * Like the calendar use case above, this lateinit field is set by component.inject in init.
     * Reading any of the three before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getBillPayMFAPartyListUseCase: GetBillPayMFAPartyListUseCase
    @Inject
    lateinit var submitPaymentUseCase: SubmitPaymentUseCase

    ////////////////////////////////////////////////////
    /////////////////View Models////////////////////////
    ////////////////////////////////////////////////////
    var methodAndDateBottomSheetViewModel: MethodAndDateBottomSheetViewModel? = null
    /**
     * Each child view model is built when its bottom sheet opens and set back to null when that
     * sheet is dismissed, so reopening a sheet starts from fresh state.
     */
    var amountBottomSheetViewModel: AmountBottomSheetViewModel? = null
    var mfaBottomSheetViewModel: MFABottomSheetViewModel? = null

    ////////////////////////////////////////////////////
    /////////////////Fields/////////////////////////////
    ////////////////////////////////////////////////////
    private val app: Application = activityViewModel.app
    val payeeId: String = payeeModel.billPayeeId
    /**
     * These are compared as strings with the error's code and type in
     * handlePaymentSubmissionError. The step-up path runs only when both match.
     */
    private val PAYMENT_MFA_CODE = "411"
    private val PAYMENT_MFA_TYPE = "320"
    /**
     * Guards the two edit buttons so that a double tap opens only one bottom sheet. Opening a
     * sheet clears it, and the matching dismissal callback sets it back to true.
     */
    private var newPaymentButtonsEnabled = true

    ////////////////////////////////////////////////////
    /////////////////LiveData///////////////////////////
    ////////////////////////////////////////////////////

    //region payee card data
    val payeeNameTextLiveData = MutableLiveData<String>()
    val payeeAccountNumberTextLiveData = MutableLiveData<String>();
    val payeePaymentAmountTextLiveData = MutableLiveData<String>()
    val payeePaymentAmountTextColorResIdLiveData = MutableLiveData(R.color.black)
    val payeePaymentSubTextLiveData = MutableLiveData("")
    val payeePaymentSubTextColorResIdLiveData = MutableLiveData(R.color.black)
    /**
     * Set in refreshPayeeSubtext. The icon shows only when a scheduled-payment line has text.
     */
    val paymentSubTextIconVisibleLiveData = MutableLiveData<Boolean>()
    val payeePaymentSubTextIconResIdLiveData = MutableLiveData(R.drawable.ic_sync)
    val payeePaymentSubTextIconTintResIdLiveData = MutableLiveData(R.color.black)
    //endregion

    //region payee card view mode
    val payeeCardExpandedLiveData = MutableLiveData(false)
    val payeeCardExpandedScheduledPaymentOptionsLiveData = MutableLiveData(false)
    val payeeCardShowNoPaymentMethodsViewLiveData = MutableLiveData(false)
    /**
     * Starts as true. It is cleared once the calendar loads, when the error view is shown, or when
     * a submission finishes.
     */
    val payeeCardShowLoadingViewLiveData = MutableLiveData(true)
    val payeeCardShowSuccessViewLiveData = MutableLiveData(false)
    val payeeCardSuccessViewIconResIdLiveData = MutableLiveData(R.drawable.ic_circle_check_line)
    val payeeCardSuccessViewIconColorResIdLiveData = MutableLiveData(R.color.irisSuccessGreen)
    val payeeCardSuccessViewTitleLiveData = MutableLiveData<String>()
    val payeeCardSuccessViewMessageLiveData = MutableLiveData<String>()
    //endregion

    //region mfa bottomSheet
    // Mfa view model is null when the bottomsheet is closed; the view is told to close upon success.
    val closeMfaBottomSheetLiveDataAction = SingleLiveEvent<Boolean>()
    //endregion

    //region new payment data
    val payeePaymentActionAmountTextLiveData = MutableLiveData("")
    val payeePaymentActionAmountSubTextLiveData = MutableLiveData("")
    val payeePaymentActionMethodTextLiveData = MutableLiveData("")
    val payeePaymentActionMethodSubTextFeeLiveData = MutableLiveData("")
    val payeePaymentActionDateHeaderLiveData = MutableLiveData("")
    val payeePaymentActionDateTextLiveData = MutableLiveData("")
    val payeePaymentActionDateSubTextLiveData = MutableLiveData("")
    val payeePaymentActionDateSubTextColorResIdLiveData = MutableLiveData(R.color.black)
    val submitPaymentButtonEnabledLiveData = MutableLiveData(false)
    val payeePaymentMethodsErrorViewMessageLiveData = MutableLiveData("")
    //endregion

    //region memo data members
    val payeePaymentActionMemoTextLiveData = MutableLiveData(payeeModel.newPayment?.occurrenceMemo ?: "")
    /**
     * Set to true only for the standard and expedited check methods, in
     * refreshNewPaymentMethodAndDate.
     */
    val payeePaymentActionShowMemoSubText = MutableLiveData(false)
    /**
     * With a maximum of 40, the memo "Rent" gives "4/40", and an empty memo gives "", so no
     * counter shows. Like any Transformations.map result, it only updates while something observes
     * it.
     */
    val payeePaymentActionMemoCharCountLiveData: LiveData<String> = Transformations.map(payeePaymentActionMemoTextLiveData){ memoText ->
        if(memoText.isEmpty()){
            ""
        } else {
            "${memoText.length}/${activityViewModel.settingsModel.paymentMaxMemoLength}"
        }
    }
    /**
     * Unlike the other color fields, which hold resource ids, this one emits a color already
     * resolved by ContextCompat.getColor. The counter turns red only when the length exactly
     * equals the maximum.
     */
    val payeePaymentMemoCharLimitTextColorResIdLiveData: LiveData<Int> = Transformations.map(payeePaymentActionMemoTextLiveData){ memoText ->
        if(memoText.length == activityViewModel.settingsModel.paymentMaxMemoLength){
            ContextCompat.getColor(app,R.color.thunderbird)
        } else {
            ContextCompat.getColor(app,R.color.grayOne)
        }
    }

    //maximum number of characters a memo can contain
    val payeePaymentActionMemoCharLimit: LiveData<Int> = MutableLiveData(activityViewModel.settingsModel.paymentMaxMemoLength)

    //whether the payee is paid electronically
    val payeePaymentActionIsElectronic: LiveData<Boolean> = MutableLiveData(payeeModel.isElectronic)

    //Live data observer for memo
    private val memoLiveDataObserver = Observer<String>{ memoText ->
        //update memo in the new payment model
        if(memoText != payeeModel.newPayment?.occurrenceMemo){
            // The observer writes only when the value differs. Because refreshAllViews pushes the
            // model's memo back into the LiveData, this check makes that echo a no-op.
            payeeModel.newPayment?.occurrenceMemo = memoText
        }
    }
    //endregion

    init {
        (app as MainApplication).component.inject(this)
        //Register to memo changes
        payeePaymentActionMemoTextLiveData.observeForever(memoLiveDataObserver)

        // initialize new default payment model if empty
        if (payeeModel.newPayment == null) {
            // The from-account falls back to an empty string when the activity has no account id.
            // The amount starts at the bill's due amount, or null when nothing is due.
            payeeModel.newPayment = NewPaymentModel(
                billPayeeId = payeeModel.billPayeeId,
                occurrenceFromAccountId = activityViewModel.accountId ?: "",
                occurrenceAmount = payeeModel.paymentDue?.dueAmount
            )
        }

        // Links the new payment to the due bill, even when the payment model existed before this
        // view model was built.
        payeeModel.paymentDue?.let { paymentDue ->
            payeeModel.newPayment?.billId = paymentDue.billId
        }
        // This runs before any calendar is loaded, so the method and date fields keep their empty
        // defaults until getPaymentCalendar succeeds.
        refreshAllViews()
    }

    ////////////////////////////////////////////////////
    /////////////////Methods////////////////////////////
    ////////////////////////////////////////////////////

    fun collapseAllViews() {
        // Leaves the success view and the loading flag untouched. Only the three expansion and
        // error views are reset.
        payeeCardExpandedLiveData.value = false
        payeeCardExpandedScheduledPaymentOptionsLiveData.value = false
        payeeCardShowNoPaymentMethodsViewLiveData.value = false
    }

    /**
     * Required because observeForever is not tied to a lifecycle. Without this call the memo
     * observer keeps this object reachable.
     */
    fun onCleared() {
        payeePaymentActionMemoTextLiveData.removeObserver(memoLiveDataObserver)
    }

    /**
     * The two new-payment refreshes each end by re-checking the submit button. The memo is pushed
     * last, and memoLiveDataObserver then sees an unchanged value.
     */
    private fun refreshAllViews() {
        refreshPayeeName()
        refreshPayeeBillAmount()
        refreshPayeeSubtext()
        refreshNewPaymentAmount()
        refreshNewPaymentMethodAndDate()
        payeeModel.newPayment?.let { newPayment ->
            payeePaymentActionMemoTextLiveData.value = newPayment.occurrenceMemo
        }
    }

    private fun refreshPayeeName() {
        // A user-defined name replaces the payee name and hides the account number. Otherwise both
        // the payee name and the account id are shown.
        if (payeeModel.userDefinedName.isNotEmpty()) {
            payeeNameTextLiveData.value = payeeModel.userDefinedName
            payeeAccountNumberTextLiveData.value = ""
        } else {
            payeeNameTextLiveData.value = payeeModel.payeeName
            payeeAccountNumberTextLiveData.value = payeeModel.accountId
        }
    }

    private fun refreshPayeeBillAmount() {
        // The amount is set only for a bill with a due date, and only an overdue bill changes its
        // color, to red. In every other case the color stays at whatever it already holds.
        payeeModel.paymentDue?.let { paymentDue ->
            // the amount is only shown when the bill has a due date
            paymentDue.dueDateTime?.let {
                payeePaymentAmountTextLiveData.value = paymentDue.dueAmount.getFormattedValue()

                if (paymentDue.isOverdue) {
                    payeePaymentAmountTextColorResIdLiveData.value = R.color.irisErrorRed
                }
            }
        }
    }

    private fun refreshPayeeSubtext() {
        val recurringPayment = payeeModel.recurringPayment

        // Picks the status line. With no scheduled payments it shows due or past due with the due
        // date, or the last payment when nothing is due. With two one-time payments, or one plus a
        // recurring payment, it shows the multiple-payments text. One one-time payment alone shows
        // its date. A recurring payment alone shows its next date with the black sync icon.
        if (payeeModel.oneTimePayments.isEmpty() && recurringPayment == null) {
            payeeModel.paymentDue?.let { paymentDue ->
                paymentDue.dueDateTime?.let { dueDate ->
                    if (paymentDue.isOverdue) {
                        payeePaymentSubTextLiveData.value = app.getString(
                            R.string.quick_bill_pay_payee_payment_sub_text_payment_past_due,
                            getFormattedDate(dueDate)
                        )
                        payeePaymentSubTextColorResIdLiveData.value = R.color.irisErrorRed
                    } else {
                        payeePaymentSubTextLiveData.value = app.getString(
                            R.string.quick_bill_pay_payee_payment_sub_text_payment_due,
                            getFormattedDate(dueDate)
                        )
                        payeePaymentSubTextColorResIdLiveData.value = R.color.black
                    }
                }
                paymentSubTextIconVisibleLiveData.value = false
            } ?: run {
                // With no due bill and no recent payment the method returns early, and the
                // previous status values stay as they were.
                payeeModel.mostRecentPayment?.let { payment ->
                    payeePaymentSubTextLiveData.value = getPaymentSubText(payment)
                    payeePaymentSubTextColorResIdLiveData.value = R.color.black
                    paymentSubTextIconVisibleLiveData.value = false
                } ?: return
            }
        } else {
            // show icon in payment sub text
            if ((payeeModel.oneTimePayments.isNotEmpty() && recurringPayment != null) || payeeModel.oneTimePayments.size > 1) {
                // All scheduled-payment branches set the text, color, icon and tint together, so
                // switching between cases never leaves a mismatched icon.
                payeePaymentSubTextLiveData.value =
                    app.getString(R.string.quick_bill_pay_payee_payment_sub_text_multiple_payments_scheduled)
                payeePaymentSubTextColorResIdLiveData.value = R.color.irisSuccessGreen
                payeePaymentSubTextIconResIdLiveData.value = R.drawable.ic_circle_check_line
                payeePaymentSubTextIconTintResIdLiveData.value = R.color.irisSuccessGreen
            } else if (payeeModel.oneTimePayments.size == 1) {
                val oneTimePayment = (payeeModel.oneTimePayments[0])
                // A one-time payment without a date makes this null, and the visibility check at
                // the end then hides the icon.
                payeePaymentSubTextLiveData.value =
                    oneTimePayment.date?.let { date ->
                        app.getString(
                            R.string.quick_bill_pay_payee_payment_sub_text_one_time_payment_scheduled,
                            getFormattedDate(date)
                        )
                    }
                payeePaymentSubTextColorResIdLiveData.value = R.color.irisSuccessGreen
                payeePaymentSubTextIconResIdLiveData.value = R.drawable.ic_circle_check_line
                payeePaymentSubTextIconTintResIdLiveData.value = R.color.irisSuccessGreen
            } else if (recurringPayment != null) {
                payeePaymentSubTextLiveData.value = app.getString(
                    R.string.quick_bill_pay_payee_payment_sub_text_recurring_payment_scheduled,
                    getFormattedDate(recurringPayment.nextScheduledDateTime)
                )
                payeePaymentSubTextColorResIdLiveData.value = R.color.black
                payeePaymentSubTextIconResIdLiveData.value = R.drawable.ic_sync
                payeePaymentSubTextIconTintResIdLiveData.value = R.color.black
            }
            // The icon is visible exactly when a status text was set in this branch.
            paymentSubTextIconVisibleLiveData.value = payeePaymentSubTextLiveData.value != null
        }
    }

    private fun refreshNewPaymentAmount() {
        // Falls back to the prompt string when no amount is set. That happens after a successful
        // submit, which clears the amount.
        payeePaymentActionAmountTextLiveData.value =
            payeeModel.newPayment?.occurrenceAmount?.let { amount ->
                (amount.getFormattedValue())
            } ?: app.getString(R.string.quick_bill_pay_payment_amount_action_text)
        // The last-paid line is only overwritten when a recent payment exists.
        payeeModel.mostRecentPayment?.let { payment ->
            payeePaymentActionAmountSubTextLiveData.value = getPaymentSubText(payment)
        }

        refreshSubmitPaymentButton()
    }

    private fun refreshNewPaymentMethodAndDate() {
        // Without a loaded calendar none of these fields change; only the submit button is
        // re-checked.
        payeeModel.paymentCalendar?.let { paymentCalendar ->
            //We need to get this refreshed with each call. So, if its null for some reason, refresh it with current time.
            var minDateTime = Date()
            payeeModel.newPayment?.let { newPayment ->
                newPayment.paymentMethod?.let { method ->
                    payeePaymentActionMethodTextLiveData.value = getDisplayNameString(method)
                    payeePaymentActionShowMemoSubText.value =
                        (method.displayName == PaymentMethodDisplayNameModel.STANDARD_CHECK || method.displayName == PaymentMethodDisplayNameModel.EXPEDITED_CHECK)
                    // A null fee counts as 0. Only a fee above 0 shows the fee line, and otherwise
                    // the line is blanked so an earlier method's fee does not linger.
                    if ((method.fee ?: 0.0) > 0) {
                        payeePaymentActionMethodSubTextFeeLiveData.value = getFeeString(method)
                    } else {
                        payeePaymentActionMethodSubTextFeeLiveData.value = ""
                    }
                }
            }

            payeeModel.newPayment?.let { newPayment ->
                newPayment.paymentDate?.let { paymentDate ->
                    if (paymentCalendar.paymentModel == CalendarPaymentModel.DELIVER_BY) {
                        payeePaymentActionDateTextLiveData.value =
                            getFormattedDate(paymentDate.deliverBy)
                    } else {
                        payeePaymentActionDateTextLiveData.value =
                            getFormattedDate(paymentDate.sendOn)
                    }

                    // The comparison always uses deliverBy, whichever model is displayed, and
                    // falls back to now when deliverBy is null.
                    minDateTime = paymentDate.deliverBy ?: Date()
                }
            }

            payeePaymentActionDateHeaderLiveData.value =
                if (paymentCalendar.paymentModel == CalendarPaymentModel.DELIVER_BY) {
                    app.getString(R.string.quick_bill_pay_payment_model_deliver_by)
                } else {
                    app.getString(R.string.quick_bill_pay_payment_model_send_on)
                }

            payeeModel.paymentDue?.let { paymentDue ->
                if ((paymentDue.dueDateTime?.time ?: Long.MAX_VALUE) < minDateTime.time) {
                    payeePaymentActionDateSubTextColorResIdLiveData.value = R.color.thunderbird
                } else {
                    payeePaymentActionDateSubTextColorResIdLiveData.value = R.color.black
                }

                payeePaymentActionDateSubTextLiveData.value =
                    app.getString(
                        R.string.quick_bill_pay_payment_date_action_sub_text,
                        getFormattedDate(paymentDue.dueDateTime)
                    )
            }
        }

        refreshSubmitPaymentButton()
    }

    /**
     * The submit button is enabled only when the amount, the method and the date are all non-null
     * on the new payment.
     */
    private fun refreshSubmitPaymentButton() {
        if (payeeModel.newPayment?.occurrenceAmount != null
            && payeeModel.newPayment?.paymentMethod != null
            && payeeModel.newPayment?.paymentDate != null
        ) {
            submitPaymentButtonEnabledLiveData.value = true
        } else {
            submitPaymentButtonEnabledLiveData.value = false
        }
    }

    /**
     * The use case is awaited inside activityViewModel's scope, and the LiveData writes that
     * follow run in that coroutine. Checking that the list and the first method's dates are
     * non-empty makes the two get(0) lookups below valid.
     */
    private fun getPaymentCalendar() {
        activityViewModel.viewModelScope.launch {
            val result = getPaymentCalendarUseCase(payeeModel.billPayeeId)

            //When the calendar has payment methods with dates, store it and default the new payment
            //to the first method and date. Otherwise, show the no payment methods error view.
            when (result) {
                is DataResult.Success -> {
                    if (result.data.paymentMethods.isNotEmpty() && result.data.paymentMethods[0].calendarDates.isNotEmpty()) {
                        payeeModel.paymentCalendar = result.data

                        // The calendar's model is copied onto the new payment along with the
                        // defaults below.
                        payeeModel.newPayment?.calendarPayementModel =
                            result.data.paymentModel

                        payeeModel.newPayment?.paymentMethod =
                            result.data.paymentMethods[0]

                        // The default is the first date of the first method, which the check above
                        // guarantees exists.
                        payeeModel.newPayment?.paymentDate = payeeModel.newPayment?.paymentMethod?.calendarDates?.get(0)

                        refreshAllViews()
                        // The loading view is cleared only after refreshAllViews, so the form
                        // never shows its empty defaults.
                        payeeCardShowLoadingViewLiveData.value = false
                    } else {
                        showNoPaymentMethodsErrorView()
                    }
                }
                else -> showNoPaymentMethodsErrorView()
            }
        }
    }

    /**
     * Any expand or collapse hides the success or error panel. The calendar is fetched only while
     * it is still null, and the loading view shows only in that case.
     */
    private fun expandCard(expand: Boolean) {
        payeeCardShowSuccessViewLiveData.value = false
        if (expand) {
            payeeCardShowLoadingViewLiveData.value = payeeModel.paymentCalendar == null
            if (payeeModel.paymentCalendar == null) {
                getPaymentCalendar()
            }
            // The activity view model is told whenever this card opens, whether or not a fetch
            // started.
            activityViewModel.onPayeeCardExpand(payeeModel.billPayeeId)
        }
        payeeCardExpandedLiveData.value = expand
    }

    /**
     * Opening the scheduled-payment options never needs the calendar, so loading is always cleared
     * here.
     */
    private fun expandScheduledPaymentOptions(expand: Boolean) {
        payeeCardShowLoadingViewLiveData.value = false
        if (expand) {
            activityViewModel.onPayeeCardExpand(payeeModel.billPayeeId)
        }
        payeeCardExpandedScheduledPaymentOptionsLiveData.value = expand
    }

    /**
     * Collapses the form, then shows the error view. An empty or null bank name from DrawerUtils
     * is replaced by a generic string before it is placed into the message.
     */
    private fun showNoPaymentMethodsErrorView() {
        payeeCardShowLoadingViewLiveData.value = false
        payeeCardExpandedLiveData.value = false

        val fiName = DrawerUtils.getBankName().let {
            if (it.isNullOrEmpty()) {
                app.getString(R.string.quick_bill_pay_payment_methods_error_missing_fi_name)
            } else {
                it
            }
        }

        payeePaymentMethodsErrorViewMessageLiveData.value = app.getString(
            R.string.quick_bill_pay_payment_methods_error_view_message,
            fiName
        )

        payeeCardShowNoPaymentMethodsViewLiveData.value = true
    }

    /**
     * A visible error view is dismissed first. With no scheduled payments, or with the form
     * already open, the tap toggles the payment form. Otherwise it toggles the scheduled-payment
     * options. Kotlin binds && before ||, so the middle test reads "(no one-time and no recurring)
     * or expanded".
     */
    fun onCardClick() {
        if (payeeCardShowNoPaymentMethodsViewLiveData.value == true) {
            payeeCardShowNoPaymentMethodsViewLiveData.value = false
        } else if (payeeModel.oneTimePayments.isEmpty() && payeeModel.recurringPayment == null || payeeCardExpandedLiveData.value == true) {
            expandCard(payeeCardExpandedLiveData.value != true)
        } else {
            expandScheduledPaymentOptions(payeeCardExpandedScheduledPaymentOptionsLiveData.value != true)
        }
    }

    fun onSuccessViewClick() {
        expandCard(false)
    }

    /**
     * Closes the options panel before opening the payment form, so only one of them is expanded.
     */
    fun onScheduleAnotherPaymentClick() {
        expandScheduledPaymentOptions(false)
        expandCard(true)
    }

    /**
     * For payee id 123 the route is the BillPayV2 base followed by "/Payees/123". Each step stops
     * silently on an empty id, base or fragment path.
     */
    fun onViewActivityClick() {
        val payeeId = payeeModel.billPayeeId
        if (payeeId.isNotEmpty()) {
            val base = DrawerUtils.getRouteByKeyword("BillPayV2")

            if (!base.isNullOrEmpty()) {
                val route = "$base/Payees/$payeeId"
                val fragment =
                    WidgetRouteHelper.getInstance(app).getFragmentPath(route)

                if (fragment.isNotEmpty()) {
                    Navigator.showWidget(app, route, fragment)
                }
            }
        }
    }

    /**
     * Clears the guard before opening the sheet, so a second tap does nothing until the sheet
     * reports its dismissal.
     */
    fun onEditAmountButtonClick() {
        if (newPaymentButtonsEnabled) {
            newPaymentButtonsEnabled = false;
            showAmountBottomSheet()
        }
    }

    /**
     * Uses the same guard as the amount button, so only one of the two sheets can be opened at a
     * time.
     */
    fun onEditMethodAndDateButtonClick() {
        if (newPaymentButtonsEnabled) {
            newPaymentButtonsEnabled = false;
            showMethodAndDateBottomSheet()
        }
    }

    fun onSubmitPaymentButtonClick() {
        submitPayment()
    }


    /**
     * An existing MFA view model is reused, which keeps it on a resubmission. The close event is
     * reset to false before the sheet is shown.
     */
    private fun showMFABottomSheet(error: PostPaymentErrorModel, contact: ContactModel) {
        if (mfaBottomSheetViewModel == null) {
            mfaBottomSheetViewModel = MFABottomSheetViewModel(this, error, contact)
        }
        closeMfaBottomSheetLiveDataAction.value = false
        activityViewModel.showMFABottomSheet()
    }

    /**
     * Drops the MFA view model and re-enables the edit buttons. hideLoadingView lets the caller
     * keep the loading view when a submission is still running.
     */
    fun mfaBottomSheetDismissed(hideLoadingView: Boolean) {
        mfaBottomSheetViewModel = null

        if (hideLoadingView) {
            payeeCardShowLoadingViewLiveData.value = false;
        }
        newPaymentButtonsEnabled = true
        closeMfaBottomSheetLiveDataAction.call()
    }

    private fun showAmountBottomSheet() {
        if (amountBottomSheetViewModel == null) {
            amountBottomSheetViewModel = AmountBottomSheetViewModel(this)
        }
        activityViewModel.showAmountBottomSheet()
    }

    fun amountBottomSheetDismissed() {
        amountBottomSheetViewModel = null
        newPaymentButtonsEnabled = true
    }

    /**
     * Nothing opens until the calendar has loaded, because the sheet view model is built from it.
     */
    private fun showMethodAndDateBottomSheet() {
        payeeModel.paymentCalendar?.let { paymentCalendar ->
            if (methodAndDateBottomSheetViewModel == null) {
                methodAndDateBottomSheetViewModel =
                    MethodAndDateBottomSheetViewModel(this, paymentCalendar)
            }
            activityViewModel.showMethodAndDateBottomSheet()
        }
    }

    fun onMethodAndDateBottomSheetDismissed() {
        methodAndDateBottomSheetViewModel = null
        newPaymentButtonsEnabled = true
    }

    /**
     * The loading view is shown first. The coroutine works with the NewPaymentModel instance taken
     * here, and nothing happens when no new payment exists.
     */
    private fun submitPayment() {
        payeeCardShowLoadingViewLiveData.value = true
        payeeModel.newPayment?.let { newPaymentModel ->
            activityViewModel.viewModelScope.launch {
                val paymentSubmitResult = submitPaymentUseCase(newPaymentModel)

                // after success or failure, reset the stepUpCode
                payeeModel.newPayment?.stepUpCode = null

                when (paymentSubmitResult) {
                    is DataResult.Success -> {
                        when (paymentSubmitResult.data) {
                            is PostPaymentErrorModel -> {
                                handlePaymentSubmissionError(
                                    paymentSubmitResult.data as PostPaymentErrorModel,
                                    paymentSubmitResult
                                )
                            }
                            is BillPaymentOccurrenceModel -> {
                                // On success the occurrence is added to the one-time list. The
                                // amount is cleared, so the form shows its prompt and the submit
                                // button disables, and the refresh updates the status line.
                                payeeModel.oneTimePayments.add((paymentSubmitResult.data as BillPaymentOccurrenceModel))
                                payeeModel.newPayment?.occurrenceAmount = null
                                refreshAllViews()
                                showSubmitPaymentSuccessView()
                            }
                            else -> {
                                showSubmitPaymentErrorView()
                            }
                        }
                    }
                    else -> {
                        showSubmitPaymentErrorView()
                    }
                }
            }
        }
    }

    /**
     * Only an error whose code and type both match the MFA constants can open the MFA sheet. Every
     * other error goes straight to the error view with its own message.
     */
    private suspend fun handlePaymentSubmissionError(
        errorModel: PostPaymentErrorModel,
        paymentSubmitResult: DataResult.Success<*>
    ) {
        // detected 411-320 error
        if (PAYMENT_MFA_CODE.equals(errorModel.code)
            && PAYMENT_MFA_TYPE.equals(errorModel.type)
        ) {
            // When the message's isError() is true, the error text is shown instead of starting
            // verification.
            if (errorModel.message.isError()) {
                showSubmitPaymentErrorView(errorModel)
            } else {
                val partyResult = getBillPayMFAPartyListUseCase()
                when (partyResult) {
                    is DataResult.Success<*> -> {
                        // Takes the first party from the list, then the first contact in it whose
                        // contactId equals the error's subCode. No party or no match falls through
                        // to the generic error.
                        val party = (partyResult.data as List<PartyModel>).firstOrNull()
                        // find the contact whose id matches the error's subCode
                        party?.contactList?.firstOrNull() { it.contactId == errorModel.subCode }
                            ?.let {
                                showMFABottomSheet(errorModel, it)
                            }
                            ?: showSubmitPaymentErrorView()
                    }
                    else -> showSubmitPaymentErrorView()
                }
            }
        } else {
            showSubmitPaymentErrorView(errorModel)
        }
    }

    /**
     * Besides showing the success panel, it clears any MFA error text and fires the close event
     * for an open MFA sheet.
     */
    private fun showSubmitPaymentSuccessView() {
        payeeCardSuccessViewIconResIdLiveData.value = R.drawable.ic_circle_check_line
        payeeCardSuccessViewIconColorResIdLiveData.value = R.color.irisSuccessGreen
        payeeCardSuccessViewTitleLiveData.value =
            app.getString(R.string.quick_bill_pay_submit_payment_success_message_title)
        payeeCardSuccessViewMessageLiveData.value =""
        payeeCardShowLoadingViewLiveData.value = false
        payeeCardShowSuccessViewLiveData.value = true
        mfaBottomSheetViewModel?.showMfaCodeSubmitErrorLiveData?.value= false
        closeMfaBottomSheetLiveDataAction.call()
    }

    /**
     * Known step-up messages map to local strings, while any other message uses its own value or
     * the default text. The same text goes to the MFA sheet when one is open, and to the card's
     * result panel, which is reused for errors.
     */
    private fun showSubmitPaymentErrorView(paymentError: PostPaymentErrorModel? = null) {
        val textId: String = when (paymentError?.message) {
            StepUpMessageModel.STEP_UP_INVALID_TOKEN -> {
                app.getString(R.string.quick_bill_pay_payment_mfa_error_invalid_code)
            }
            StepUpMessageModel.STEP_UP_NO_SUPPORTED_TYPES_FOUND -> {
                app.getString(R.string.quick_bill_pay_payment_mfa_error_no_supported_types)
            }
            StepUpMessageModel.STEP_UP_NOT_REQUESTED -> {
                app.getString(R.string.quick_bill_pay_payment_mfa_error_not_requested)
            }
            StepUpMessageModel.STEP_UP_NO_USER_ENABLED_TYPES -> {
                app.getString(R.string.quick_bill_pay_payment_mfa_error_no_user_enabled_types)
            }
            StepUpMessageModel.STEP_UP_NO_VALID_CONTACTS_FOUND -> {
                app.getString(R.string.quick_bill_pay_payment_mfa_error_invalid_contact)
            }
            StepUpMessageModel.STEP_UP_SECURITY_QUESTIONS_NOT_SUPPORTED -> {
                app.getString(R.string.quick_bill_pay_payment_mfa_error_questions_not_supported)
            }
            StepUpMessageModel.STEP_UP_UNABLE_TO_FIND_REQUEST -> {
                app.getString(R.string.quick_bill_pay_payment_mfa_error_unable_to_find_request)
            }
            StepUpMessageModel.STEP_UP_TOO_MANY_FAILED_ATTEMPTS -> {
                app.getString(R.string.quick_bill_pay_payment_mfa_error_too_many_failed_attempts)
            }
            else -> {
                paymentError?.message?.value
                    ?: app.getString(R.string.quick_bill_pay_default_payment_error_message)
            }
        }

        mfaBottomSheetViewModel?.mfaCodeSubmitErrorLiveData?.value = textId
        mfaBottomSheetViewModel?.showMfaCodeSubmitErrorLiveData?.value = true

        payeeCardSuccessViewIconResIdLiveData.value = R.drawable.ic_outline_error_outline;
        payeeCardSuccessViewIconColorResIdLiveData.value = R.color.irisErrorRed
        payeeCardSuccessViewTitleLiveData.value =
            app.getString(R.string.quick_bill_pay_submit_payment_error_message_title)
        payeeCardSuccessViewMessageLiveData.value = textId
        payeeCardShowLoadingViewLiveData.value = false
        payeeCardShowSuccessViewLiveData.value = true
    }

    /**
     * Stores the amount and refreshes only the amount line and the submit button.
     */
    fun setNewPaymentAmount(amount: MoneyModel) {
        payeeModel.newPayment?.occurrenceAmount = amount
        refreshNewPaymentAmount()
    }

    /**
     * Stores both choices together, so the date always belongs to the method shown.
     */
    fun setNewPaymentMethodAndDate(method: PaymentMethodModel, date: PaymentCalendarDateModel) {
        payeeModel.newPayment?.paymentMethod = method
        payeeModel.newPayment?.paymentDate = date
        refreshNewPaymentMethodAndDate()
    }

    /**
     * Stores the verification code and resubmits. submitPayment clears the code again once a
     * result arrives.
     */
    fun setNewPaymentMFACode(code: String) {
        payeeModel.newPayment?.stepUpCode = code
        submitPayment()
    }

    /**
     * Formats the date as day, short month and year, upper-cased, in UTC, so a timestamp at UTC
     * midnight shows the same day in every device time zone. A null date gives "N/A".
     */
    private fun getFormattedDate(date: Date?): String {
        val sdfToDate = SimpleDateFormat("dd MMM yyyy", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return date?.let { sdfToDate.format(it).uppercase(Locale.US) } ?: "N/A"
    }

    /**
     * A null payment gives an empty string. Otherwise the text holds the formatted amount and
     * date.
     */
    private fun getPaymentSubText(payment: BillPaymentModel?): String =
        payment?.let {
            app.getString(
                R.string.quick_bill_pay_payee_payment_sub_text_last_paid_payment,
                payment.amount.getFormattedValue(),
                getFormattedDate(payment.date)
            )
        } ?: ""

    /**
     * Always uses US currency format, so 1.5 becomes "$1.50". A null value gives an empty string.
     */
    private fun getFormattedCurrencyString(d: Double?): String =
        d?.let { NumberFormat.getCurrencyInstance(Locale.US).format(d) } ?: ""

    private fun getDisplayNameString(paymentMethod: PaymentMethodModel?): String? =
        paymentMethod?.displayName?.stringResId?.let { app.getString(it) } ?: ""

    /**
     * A null method or fee gives an empty string, and any other fee is wrapped in the fee text.
     */
    private fun getFeeString(paymentMethod: PaymentMethodModel?): String? =
        paymentMethod?.fee?.let {
            app.getString(
                R.string.quick_bill_pay_payment_method_fee, getFormattedCurrencyString(it)
            )
        } ?: ""

    ///////////////getters/setters////////////////
    fun getPayeeModel(): PayeeModel{
        // Exposes the model this card edits. Changes made through it take effect on the card only
        // after the next refresh.
        return payeeModel
    }

    fun getActivityViewModel(): QuickBillPayActivityViewModel{
        return activityViewModel
    }

    fun getApp(): Application{
        return app
    }

}
