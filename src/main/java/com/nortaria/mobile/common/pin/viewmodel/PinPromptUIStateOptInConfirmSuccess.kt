/*
 * Represents the finished opt-in confirmation, with the success title, buttons disabled and no
 * close icon.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

/**
 * Passes no pinLength or help icon flag, leaving both at base values.
 */
data class PinPromptUIStateOptInConfirmSuccess(
    override val pinValue: String,
    override val confirmPinValue: String,
) : PinPromptUIState(
    promptTitleStrId = R.string.pin_opt_in_confirm_success_title,
    showCloseIcon = false,
    enableButtons = false,
)
