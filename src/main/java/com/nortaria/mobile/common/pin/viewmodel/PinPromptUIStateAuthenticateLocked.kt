/*
 * Locked-out state that shows an error dialog with the given title and message; the buttons stay
 * disabled by default.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

data class PinPromptUIStateAuthenticateLocked(override val errorDialogTitle: String, override val errorDialogMsg: String) : PinPromptUIState(
    promptTitleStrId = R.string.pin_auth_enter_pin_title,
    showErrorDialog = true,
)
