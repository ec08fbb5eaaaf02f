/*
 * Inputs from the biometric settings screen, passed to the view model's dispatch.
 */
package com.nortaria.mobile.common.settings.biometric

sealed class BiometricAction {
    object BackPressed : BiometricAction()
    object ModifyPressed : BiometricAction()
    class BiometricTogglePressed(val enabled: Boolean) : BiometricAction()

}
