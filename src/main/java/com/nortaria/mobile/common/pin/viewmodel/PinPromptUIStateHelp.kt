/*
 * Shows the help dialog and help icon under the create-PIN title, and leaves the buttons disabled
 * by default.
 */
package com.nortaria.mobile.common.pin.viewmodel

import com.nortaria.mobile.orb.R

data class PinPromptUIStateHelp(override val helpDialogTitle: String, override val helpDialogMsg: String) : PinPromptUIState(
    promptTitleStrId = R.string.pin_opt_in_create_pin_title,
    showHelpDialog = true,
    showPinHelpIcon = true,
)
