/*
 * Models the first opt-in step, where a new PIN is typed with buttons and help icon enabled.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

/**
 * confirmPinValue is fixed to an empty string here, and pinLength follows pinValue instead.
 */
data class PinPromptUIStateOptInCreate(
    override val pinValue: String,
    override val animateLock: Boolean = false,
) : PinPromptUIState(
    confirmPinValue = "",
    promptTitleStrId = R.string.pin_opt_in_create_pin_title,
    enableButtons = true,
    pinLength = pinValue.length,
    showPinHelpIcon = true,
)
