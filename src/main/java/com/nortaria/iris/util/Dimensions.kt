package com.nortaria.iris.util

import android.content.res.Resources

/**
 * Converts this many dp to pixels at the device's density.
 */
fun Int.toPx(): Float = this * Resources.getSystem().displayMetrics.density
