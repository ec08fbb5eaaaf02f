/*
 * Drives one payment-method row of the method-and-date bottom sheet through five LiveData fields
 * that the row binds to. The display name and icon are set once in the constructor, while tint,
 * text color and background are rewritten by setAsSelected each time the selection changes. A
 * click does not restyle the row itself; it hands the method id to the parent
 * MethodAndDateBottomSheetViewModel, which owns the choice among rows. Because every field is
 * written with setValue, the constructor and setAsSelected must run on the main thread.
 */
package com.nortaria.mobile.common.quickbillpay.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.nortaria.mobile.common.quickbillpay.model.PaymentMethodDisplayNameModel
import com.nortaria.mobile.common.quickbillpay.model.PaymentMethodModel
import com.nortaria.mobile.orb.R

class PaymentMethodItemViewModel(
  val paymentMethodModel: PaymentMethodModel,
  private val methodAndDateFragmentViewModel: MethodAndDateBottomSheetViewModel,
  selected: Boolean
) {
  /**
   * The icon is fixed at construction, while the tint, text color and background fields below
   * change with selection.
   */
  val paymentMethodItemIconResIdLiveData = MutableLiveData<Int>()
  val paymentMethodItemIconTintResIdLiveData = MutableLiveData<Int>()
  val paymentMethodItemTextColorResIdLiveData = MutableLiveData<Int>()
  val paymentMethodItemDisplayNameLiveData = MutableLiveData<String>()
  val paymentMethodItemBackgroundResIdLiveData = MutableLiveData<Int>()

  val paymentMethodId = paymentMethodModel.id
  /**
   * Borrowed from the parent view model so the row can resolve its display-name string resource.
   */
  val app: Application = methodAndDateFragmentViewModel.app

  /**
   * A mutable copy of the constructor flag, so that setAsSelected can update it later.
   */
  private var selected = selected

  init {
    paymentMethodItemDisplayNameLiveData.value =
      app.getString(paymentMethodModel.displayName.stringResId)
    paymentMethodItemIconResIdLiveData.value =
      getIconForPaymentMethod(paymentMethodModel.displayName)

    // Applies the selection styling during construction, so all five LiveData fields hold a value
    // before any observer attaches.
    setAsSelected(this.selected)
  }

  /**
   * Leaves this row's styling untouched and only reports the id upward.
   */
  fun onClick() {
    methodAndDateFragmentViewModel.onPaymentMethodSelection(paymentMethodId)
  }

  /**
   * Either branch writes all three style fields, so the row never keeps a mix of selected and
   * unselected resources.
   */
  fun setAsSelected(selected: Boolean) {
    this.selected = selected

    if (this.selected) {
      paymentMethodItemIconTintResIdLiveData.value = R.color.deprecated_colorPlatformWhite
      paymentMethodItemTextColorResIdLiveData.value = R.color.deprecated_colorPlatformWhite
      paymentMethodItemBackgroundResIdLiveData.value =
        R.drawable.bill_payment_method_background_selected
    } else {
      paymentMethodItemIconTintResIdLiveData.value = R.color.primaryButton
      paymentMethodItemTextColorResIdLiveData.value = R.color.black
      paymentMethodItemBackgroundResIdLiveData.value = R.drawable.bill_payment_method_background
    }
  }

  /**
   * ELECTRONIC and RUSH_ELECTRONIC share one icon, and any display name not listed here gets the
   * ebill icon.
   */
  private fun getIconForPaymentMethod(displayName: PaymentMethodDisplayNameModel): Int {
    return when (displayName) {
      PaymentMethodDisplayNameModel.ELECTRONIC -> R.drawable.ic_generic_icon_eisle
      PaymentMethodDisplayNameModel.RUSH_ELECTRONIC -> R.drawable.ic_generic_icon_eisle
      PaymentMethodDisplayNameModel.CARD -> R.drawable.ic_card
      PaymentMethodDisplayNameModel.EMAIL -> R.drawable.ic_email_alt
      PaymentMethodDisplayNameModel.SMS -> R.drawable.ic_double_chat
      PaymentMethodDisplayNameModel.SECOND_DAY -> R.drawable.ic_calendar
      else -> R.drawable.ic_ebill
    }
  }
}
