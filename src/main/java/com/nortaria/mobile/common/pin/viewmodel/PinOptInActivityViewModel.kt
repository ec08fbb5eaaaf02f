/*
 * Backs the PIN opt-in screen by exposing whether its enroll and skip buttons are enabled and
 * emitting an event when either is tapped. Each tap disables both buttons first, and they stay
 * disabled until enableButtons is called.
 */
package com.nortaria.mobile.common.pin.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.nortaria.android.user.data.UserRepository
import com.nortaria.mobile.common.util.SingleLiveEvent
import com.nortaria.mobile.orb.MainApplication
import javax.inject.Inject

class PinOptInActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val context = application.applicationContext

    @Inject
    lateinit var userRepository: UserRepository

    val buttonsEnabled = MutableLiveData<Boolean>()

    val pinOptInEnrollAction = SingleLiveEvent<Unit>()
    val pinOptInSkipAction = SingleLiveEvent<Unit>()

    init {
        (context as MainApplication).component.inject(this)
        buttonsEnabled.postValue(true)
    }

    fun onEnrollButtonClick() {
        buttonsEnabled.postValue(false)
        pinOptInEnrollAction.call()
    }

    fun onSkipButtonClick() {
        buttonsEnabled.postValue(false)
        // The skip is counted before the skip event goes out.
        userRepository.incrementPinDeniedCount()
        pinOptInSkipAction.call()
    }

    fun enableButtons() {
        buttonsEnabled.postValue(true)
    }
}
