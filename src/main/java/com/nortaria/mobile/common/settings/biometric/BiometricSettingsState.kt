/*
 * Every screen state the view model can emit and the activity renders.
 */
package com.nortaria.mobile.common.settings.biometric

sealed class BiometricSettingsState {
    object Enabled: BiometricSettingsState()
    object Disabled: BiometricSettingsState()
    object Modifying: BiometricSettingsState()
    object Exit: BiometricSettingsState()
}
