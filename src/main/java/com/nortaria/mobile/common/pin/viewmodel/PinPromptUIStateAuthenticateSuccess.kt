/*
 * State for an accepted PIN: shows the success indicator and hides the close icon, and leaves the
 * buttons disabled.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

data class PinPromptUIStateAuthenticateSuccess(override val pinValue: String) : PinPromptUIState(
    promptTitleStrId = R.string.pin_auth_enter_pin_title,
    pinLength = pinValue.length,
    showCloseIcon = false,
    showAuthSuccess = true,
)
