/*
 * User inputs that the PIN settings screen sends to its view model; only the toggle carries data,
 * the switch's new checked state.
 */
package com.nortaria.mobile.common.settings.pin

sealed class PinSettingsAction {
    object BackPressed : PinSettingsAction()
    object ResetPressed : PinSettingsAction()
    object PromptComplete : PinSettingsAction()
    object ResetConfirmed : PinSettingsAction()
    object ResetCanceled : PinSettingsAction()
    class PinTogglePressed(val enabled: Boolean) : PinSettingsAction()
}
