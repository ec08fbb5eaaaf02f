/*
 * Formats a color resource as lowercase "#rrggbb" hex with the alpha masked off, so 0xFF336699
 * gives "#336699".
 */
package com.nortaria.base.utils

import android.content.Context

import androidx.core.content.ContextCompat

fun Context.getColorHexString(colorResId: Int) = String.format(
    "#%06x",
    ContextCompat.getColor(this, colorResId) and 0xffffff
)
