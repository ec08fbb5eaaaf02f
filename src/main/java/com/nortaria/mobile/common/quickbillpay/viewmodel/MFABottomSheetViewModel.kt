/*
 * Drives a bottom sheet that collects a step-up verification code for a payment. The constructor
 * picks a prompt from the error's step-up kind. Text changes store the code and gate the confirm
 * button. Confirm forwards the code to PayeeViewModel once per pending submission. onStop reports
 * whether the sheet closed without a submission, and scrolling sets toolbar elevation.
 */
package com.nortaria.mobile.common.quickbillpay.viewmodel

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.MutableLiveData
import com.nortaria.mobile.common.quickbillpay.model.ContactModel
import com.nortaria.mobile.common.quickbillpay.model.PostPaymentErrorModel
import com.nortaria.mobile.common.quickbillpay.model.StepUpMessageModel
import com.nortaria.mobile.common.ui.toPx
import com.nortaria.mobile.orb.R

class MFABottomSheetViewModel(private val payeeViewModel: PayeeViewModel, error: PostPaymentErrorModel, contact: ContactModel) {
    val app = payeeViewModel.getApp()
    val mfaPromptTextLiveData = MutableLiveData<String>()
    val toolbarElevationLiveData = MutableLiveData(0F)
    val confirmButtonEnabledLiveData = MutableLiveData(false)
    val mfaCodeSubmitErrorLiveData = MutableLiveData<String>()
    val showMfaCodeSubmitErrorLiveData = MutableLiveData<Boolean>()

    private var codeValue: String
    private var codeSubmitted: Boolean

    init {
        codeSubmitted = false
        codeValue = ""

        // Any other message kind leaves the prompt LiveData without a value.
        when (error.message) {
            StepUpMessageModel.TOKEN -> mfaPromptTextLiveData.value = app.getString(R.string.quick_bill_pay_payment_mfa_prompt_token)
            // A missing phone number is formatted as an empty string, using US conventions.
            StepUpMessageModel.SMS_CODE -> mfaPromptTextLiveData.value = app.getString(R.string.quick_bill_pay_payment_mfa_prompt_sms, PhoneNumberUtils.formatNumber(contact.phone?.number ?: "", "US"))
            StepUpMessageModel.VOICE_CODE -> mfaPromptTextLiveData.value = app.getString(R.string.quick_bill_pay_payment_mfa_prompt_voice, PhoneNumberUtils.formatNumber(contact.phone?.number ?: "", "US"))
            StepUpMessageModel.EMAIL_CODE -> mfaPromptTextLiveData.value = app.getString(R.string.quick_bill_pay_payment_mfa_prompt_email, contact.email?.address ?: "")
            else -> {/*no-op*/
            }
        }
    }

    fun onCodeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Any non-empty text enables confirm, including whitespace-only input.
        confirmButtonEnabledLiveData.value = s.isNotEmpty()
        codeValue = s.toString()
    }

    fun onStop() {
        // Passes true when the sheet is dismissed with no code submitted.
        payeeViewModel.mfaBottomSheetDismissed(!codeSubmitted)
    }

    fun onConfirmCodeButtonClick() {
        // codeSubmitted is cleared on a click only once a submit error has been shown
        // (showMfaCodeSubmitErrorLiveData is true); otherwise a pending submission blocks a new one.
        codeSubmitted = codeSubmitted && showMfaCodeSubmitErrorLiveData.value != true

        if (codeValue.isNotEmpty() && !codeSubmitted) {
            codeSubmitted = true
            // Clearing the error to null hides it. Later clicks are then ignored until an error
            // sets it true again.
            showMfaCodeSubmitErrorLiveData.value = null
            payeeViewModel.setNewPaymentMFACode(codeValue)
        }
    }

    /**
     * When the content is scrolled away from the top, the elevation becomes 4 converted through
     * toPx.
     */
    fun onScroll(atTop: Boolean) {
        if (atTop) {
            toolbarElevationLiveData.value = 0F
        } else {
            toolbarElevationLiveData.value = 4F.toPx()
        }
    }
}
