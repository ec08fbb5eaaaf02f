/*
 * Hooks for foregrounding, back presses and enter-animation completion that a screen such as
 * BaseFragment provides.
 */
package com.nortaria.android.util

interface ViewOwner {
    var onForegroundedListener: () -> Unit
    var onBackPressedListener: () -> Unit
    var onEnterAnimationComplete: () -> Unit
    var isEnterAnimationComplete: Boolean
}
