/*
 * Describes the opt-in confirm step, where the user re-enters the PIN with buttons enabled and the
 * help icon shown.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

/**
 * pinLength follows confirmPinValue rather than pinValue, so the shown length counts the second
 * entry.
 */
data class PinPromptUIStateOptInConfirm(
    override val pinValue: String,
    override val confirmPinValue: String,
    override val animateLock: Boolean = false,
) : PinPromptUIState(
    promptTitleStrId = R.string.pin_opt_in_confirm_pin_title,
    enableButtons = true,
    pinLength = confirmPinValue.length,
    showPinHelpIcon = true,
)
