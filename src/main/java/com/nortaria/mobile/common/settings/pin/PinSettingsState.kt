/*
 * Screen states sent by the PIN settings view model; Exit follows a back press.
 */
package com.nortaria.mobile.common.settings.pin

sealed class PinSettingsState {
    object Enabled: PinSettingsState()
    object Disabled: PinSettingsState()
    object Prompting: PinSettingsState()
    object ConfirmingReset: PinSettingsState()
    object Exit: PinSettingsState()
}
