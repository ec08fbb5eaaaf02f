/*
 * Holds the confirm step while the PIN is being saved, showing a progress dialog under the confirm
 * title.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

/**
 * enableButtons is not passed, so it keeps the base class value; pinLength still follows
 * confirmPinValue.
 */
data class PinPromptUIStateOptInConfirmSaving(
    override val pinValue: String,
    override val confirmPinValue: String,
) : PinPromptUIState(
    promptTitleStrId = R.string.pin_opt_in_confirm_pin_title,
    showProgressDialog = true,
    pinLength = confirmPinValue.length,
    showPinHelpIcon = true,
)
