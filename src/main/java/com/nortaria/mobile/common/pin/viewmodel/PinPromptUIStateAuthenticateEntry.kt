/*
 * State while the PIN is typed: buttons are enabled below four characters, so "123" enables them
 * and "1234" disables them.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

data class PinPromptUIStateAuthenticateEntry(override val pinValue: String, override val animateLock: Boolean = false) :
    PinPromptUIState(
        promptTitleStrId = R.string.pin_auth_enter_pin_title,
        enableButtons = pinValue.length < 4,
        pinLength = pinValue.length,
    )
