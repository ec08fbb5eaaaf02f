/*
 * Callback for numpad presses, given the NumpadButton that was pressed.
 */
package com.nortaria.mobile.common.ui

import com.zennolor.android.iris.numpad.NumpadButton

interface OnPress {
    fun onPress(button: NumpadButton)
}
