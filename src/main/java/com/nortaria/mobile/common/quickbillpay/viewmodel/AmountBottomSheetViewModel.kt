/*
 * Drives a bottom sheet where the user picks a payment amount, either from quick chips or from a
 * numpad, starting from the payee's pending payment amount. Payee data is read through
 * PayeeViewModel, and the view observes the LiveData fields for amount text, chip labels and
 * visibility, the error message and the confirm button. Chip taps and the confirm button both end
 * in setValueAndClose, which checks the amount against the minimum payment and then hands it back
 * and fires a close event. The buttonsEnabled flag blocks all further input once a submission
 * passes validation.
 */
package com.nortaria.mobile.common.quickbillpay.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.mobile.common.quickbillpay.model.MoneyModel
import com.nortaria.mobile.common.quickbillpay.model.getFormattedValue
import com.nortaria.mobile.common.ui.toPx
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.orb.R
import com.zennolor.android.iris.numpad.NumpadButton
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AmountBottomSheetViewModel(private val payeeViewModel: PayeeViewModel){
    val app: Application = payeeViewModel.getApp()
    val amountTextLiveData = MutableLiveData<String>()
    val toolbarElevationLiveData = MutableLiveData(0f)
    val closeBottomSheetLiveDataAction = SingleLiveEvent<Boolean>()
    val amountErrorMsgTextLiveData = MutableLiveData("")
    val showConfirmButtonLiveData = MutableLiveData(false)
    val chipAmountDueTextLiveData = MutableLiveData("")
    val chipAmountDueVisibleLiveData = MutableLiveData(false)
    val chipLastPaidAmountTextLiveData = MutableLiveData("")
    val chipLastPaidVisibleLiveData = MutableLiveData(false)
    val chipTwentyVisibleLiveData = MutableLiveData(false)
    val chipFiftyVisibleLiveData = MutableLiveData(false)
    val chipHundredVisibleLiveData = MutableLiveData(false)

    private var buttonsEnabled = true
    /**
     * onNumPress accepts a new amount only when it is strictly below this cap.
     */
    private val MAX_AMOUNT = BigDecimal(99999.99)

    /**
     * Starts from the amount already set on the new payment, or zero when none is set.
     */
    private var amountValue: BigDecimal = payeeViewModel.getPayeeModel().newPayment?.occurrenceAmount?.value ?: BigDecimal.ZERO

    init {
        // The confirm button is shown only for amounts above zero, and onNumPress keeps this in
        // step.
        showConfirmButtonLiveData.value = amountValue > BigDecimal.ZERO
        amountTextLiveData.value = formatAmount(amountValue)

        setupAmountChips()
    }

    /**
     * The amount-due chip shows whenever a due amount exists, and last paid shows only when it is
     * at least the minimum. The fixed chips need to be strictly above the minimum: with a minimum
     * of 30, the 20 chip stays hidden while 50 and 100 show.
     */
    private fun setupAmountChips(){
        val minAmount = payeeViewModel.getPayeeModel().paymentDue?.minimumPaymentAmount ?: MoneyModel(BigDecimal.ZERO)
        //chip amount due
        payeeViewModel.getPayeeModel().paymentDue?.dueAmount?.let {
            chipAmountDueTextLiveData.value = app.getString(R.string.quick_bill_pay_payment_amount_chip_amount_due, it.getFormattedValue())
            chipAmountDueVisibleLiveData.value = true
        }
        //chip last paid (if its not less than the minimum payment amount)
        payeeViewModel.getPayeeModel().mostRecentPayment?.amount?.let { lastPaid ->
            val lastPaidAmount = lastPaid.value ?: BigDecimal.ZERO
            if(lastPaidAmount >= minAmount.value){
                chipLastPaidAmountTextLiveData.value = app.getString(R.string.quick_bill_pay_payment_amount_chip_last_paid, lastPaid.getFormattedValue())
                chipLastPaidVisibleLiveData.value = true
            }
        }
        //chip 20
        if(BigDecimal(20) > minAmount.value){
            chipTwentyVisibleLiveData.value = true
        }
        //chip 50
        if(BigDecimal(50) > minAmount.value){
            chipFiftyVisibleLiveData.value = true
        }
        //chip 100
        if(BigDecimal(100) > minAmount.value){
            chipHundredVisibleLiveData.value = true
        }
    }

    private fun formatAmount(amount: BigDecimal): String {
        // Always formats as US currency, so 12.5 is shown as "$12.50".
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount)
    }

    fun onStop(){
        payeeViewModel.amountBottomSheetDismissed()
    }

    fun onChipClick(chip: AmountChip){
        // Input is locked before the chip is handled, so a second tap can't start a second
        // submission.
        if(buttonsEnabled){
            buttonsEnabled = false
            when(chip){
                AmountChip.AMOUNT_DUE -> {
                    // With no due amount, input is unlocked again and the tap does nothing.
                    amountValue = payeeViewModel.getPayeeModel().paymentDue?.dueAmount?.value ?: run {
                        buttonsEnabled = true
                        return
                    }
                    amountTextLiveData.value = formatAmount(amountValue)
                    // pause delays the close by 500 ms, so the picked amount shows before the
                    // sheet goes away.
                    setValueAndClose(true)
                }
                AmountChip.LAST_PAID -> {
                    amountValue = payeeViewModel.getPayeeModel().mostRecentPayment?.amount?.value ?: run {
                        buttonsEnabled = true
                        return
                    }
                    amountTextLiveData.value = formatAmount(amountValue)
                    setValueAndClose(true)
                }
                AmountChip.TWENTY -> {
                    amountValue = BigDecimal(20)
                    amountTextLiveData.value = formatAmount(amountValue)
                    setValueAndClose(true)
                }
                AmountChip.FIFTY -> {
                    amountValue = BigDecimal(50)
                    amountTextLiveData.value = formatAmount(amountValue)
                    setValueAndClose(true)
                }
                AmountChip.HUNDRED -> {
                    amountValue = BigDecimal(100)
                    amountTextLiveData.value = formatAmount(amountValue)
                    setValueAndClose(true)
                }
            }
        }
    }

    /**
     * The amount is handled as a string of cents that shifts left or right. For 12.34, the string
     * "1234" becomes "12345" after pressing 5 and gives 123.45. BUTTON_BACK gives "123", which is
     * 1.23. From zero, "000" plus 7 becomes "00.07", which is 0.07.
     */
    fun onNumPress(num: NumpadButton) {
        if (buttonsEnabled) {
            var newAmount = amountValue.setScale(2).toString()
            if (!newAmount.contains(".")) {
                newAmount += "00"
            } else {
                newAmount = newAmount.replace(".", "")
            }
            when (num) {
                NumpadButton.BUTTON_BACK -> {
                    if (newAmount.isNotEmpty()) {
                        newAmount = newAmount.dropLast(1)
                    }
                }
                else -> newAmount += num.toString()
            }
            if (newAmount.length > 1) newAmount = StringBuilder(newAmount).apply {
                insert(newAmount.length - 2, ".")
            }.toString()

            // A keypress that would reach the cap is ignored, and the amount shown stays the same.
            if (newAmount.toBigDecimal() < MAX_AMOUNT) {
                amountValue = newAmount.toBigDecimal()
                showConfirmButtonLiveData.value = amountValue > BigDecimal.ZERO
                amountTextLiveData.value = formatAmount(amountValue)
            }
        }
    }

    fun onConfirmAmountButtonClick() {
        if (buttonsEnabled) {
            // Input is locked here, and setValueAndClose unlocks it only if the amount is below
            // the minimum.
            buttonsEnabled = false
            setValueAndClose()
        }
    }

    /**
     * When the amount is below the minimum, this shows the error and unlocks input. Otherwise the
     * flag stays false and the close is scheduled.
     */
    private fun setValueAndClose(pause: Boolean = false){
        val minAmount = payeeViewModel.getPayeeModel().paymentDue?.minimumPaymentAmount
        minAmount?.let {
            val minValue = it.value
            if(minValue != null && amountValue < minValue){
                amountErrorMsgTextLiveData.value = app.getString(R.string.quick_bill_pay_payment_amount_error_msg, it.getFormattedValue())
                buttonsEnabled = true
            }
        }
        // buttons stay disabled only when the amount passed validation
        if(!buttonsEnabled){
            // The delay runs on the activity view model's scope. The switch to Main is needed
            // because LiveData.value may only be set on the main thread.
            payeeViewModel.getActivityViewModel().viewModelScope.launch(Dispatchers.IO) {
                delay(if(pause) 500L else 0)
                withContext(Dispatchers.Main){
                    payeeViewModel.setNewPaymentAmount(MoneyModel(amountValue))
                    // Input stays locked afterwards, so the sheet takes no more presses while it
                    // closes.
                    closeBottomSheetLiveDataAction.call()
                }
            }
        }
    }

    fun onScroll(atTop: Boolean){
        // Flat at the top of the list. Otherwise it gets 4, converted by toPx.
        if(atTop) toolbarElevationLiveData.value = 0f
        else toolbarElevationLiveData.value = 4f.toPx()
    }

    enum class AmountChip{
        AMOUNT_DUE,
        LAST_PAID,
        TWENTY,
        FIFTY,
        HUNDRED
    }
}
