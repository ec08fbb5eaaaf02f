/*
 * Tints a Switch's track, thumb and background from color resources, resolving each color through
 * ContextCompat with the view's context. The track and background receive a two-state
 * ColorStateList that switches on the checked state, while the thumb receives one fixed tint for
 * all states.
 */
package com.nortaria.mobile.common.util

import android.content.res.ColorStateList
import android.widget.Switch
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Switch.setTrackColors(@ColorRes checkedTrackColorRes: Int, @ColorRes uncheckedTrackColorRes: Int) {
    val checkedColor = ContextCompat.getColor(context, checkedTrackColorRes)
    val uncheckedColor = ContextCompat.getColor(context, uncheckedTrackColorRes)
    // The state sets are matched in order and the empty set matches any state, so the checked
    // entry must come first or the unchecked color would always win.
    DrawableCompat.setTintList(
            trackDrawable,
            ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(checkedColor, uncheckedColor)
            )
    )
}

fun Switch.setThumbColor(@ColorRes thumbColorRes: Int) {
    // A single tint applies to the thumb in every state, checked or not.
    DrawableCompat.setTint(
            thumbDrawable,
            ContextCompat.getColor(context, thumbColorRes)
    )
}

fun Switch.setBackgroundColors(@ColorRes checkedBackgroundColorRes: Int, @ColorRes uncheckedBackgroundColorRes: Int) {
    val checkedColor = ContextCompat.getColor(context, checkedBackgroundColorRes)
    val uncheckedColor = ContextCompat.getColor(context, uncheckedBackgroundColorRes)
    // This mirrors the track tinting, with the checked color first for the same reason.
    DrawableCompat.setTintList(
            background,
            ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                    intArrayOf(checkedColor, uncheckedColor)
            )
    )
}
