/*
 * Shows an error dialog over the confirm step, using the given title and message text.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

/**
 * Keeps the confirm title, unlike the create error, so the dialog sits over the second step.
 */
data class PinPromptUiStateOptInConfirmError(
    override val errorDialogTitle: String,
    override val errorDialogMsg: String,
) : PinPromptUIState(
    showErrorDialog = true, promptTitleStrId = R.string.pin_opt_in_confirm_pin_title,
)
