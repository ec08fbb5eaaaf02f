/*
 * Shows an error dialog over the create step, carrying its title and message text.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

/**
 * pinValue and confirmPinValue are not passed, so they keep the base class values.
 */
data class PinPromptUIStateOptInCreateError(
    override val errorDialogTitle: String,
    override val errorDialogMsg: String,
) : PinPromptUIState(
    showErrorDialog = true,
    promptTitleStrId = R.string.pin_opt_in_create_pin_title,
)
