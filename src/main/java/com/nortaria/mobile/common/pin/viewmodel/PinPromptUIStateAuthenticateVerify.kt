/*
 * State while the PIN is checked: shows a progress dialog, and the buttons follow the same
 * below-four-characters rule as entry.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

data class PinPromptUIStateAuthenticateVerify(override val pinValue: String) : PinPromptUIState(
    promptTitleStrId = R.string.pin_auth_enter_pin_title,
    enableButtons = pinValue.length < 4,
    showProgressDialog = true,
    pinLength = pinValue.length,
)
