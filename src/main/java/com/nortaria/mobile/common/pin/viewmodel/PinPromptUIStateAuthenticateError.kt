/*
 * State after a rejected PIN: the lock shakes, the inline error text appears, the buttons are
 * re-enabled and the confirmation PIN is cleared.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

data class PinPromptUIStateAuthenticateError(override val pinValue: String, override val errorDialogMsg: String) : PinPromptUIState(
    confirmPinValue = "",
    promptTitleStrId = R.string.pin_auth_enter_pin_title,
    enableButtons = true,
    pinLength = pinValue.length,
    pinErrorTextStrId = R.string.pin_auth_error_msg,
    shakeLock = true,
)
