/*
 * Turns the card's button taps into one-shot events: the two wallet taps fire call() on their
 * events with no payload, and a no-thanks tap publishes which offer, SHOW_GOOGLE_PAY or
 * SHOW_SAMSUNG_PAY, was declined.
 */
package com.nortaria.mobile.common.androidpay.viewmodel

import android.content.Context
import com.nortaria.mobile.common.util.SingleLiveEvent

class AndroidPayViewModel(val context: Context) {
    val googlePayButtonAction = SingleLiveEvent<Boolean>()
    val samsungPayButtonAction = SingleLiveEvent<Boolean>()
    val noThanksButtonAction = SingleLiveEvent<String>()

    fun onGooglePayButtonClick() {
        googlePayButtonAction.call()
    }

    fun onSamsungPayButtonClick() {
        samsungPayButtonAction.call()
    }

    fun onNoThanksButtonClick(show: String) {
        noThanksButtonAction.value = show
    }
}
