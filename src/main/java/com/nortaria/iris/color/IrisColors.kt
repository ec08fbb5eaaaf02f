package com.nortaria.iris.color

import android.view.View

import androidx.annotation.AttrRes
import com.nortaria.iris.resources.IrisAttributes

/**
 * Looks up colors from theme attributes in the view's theme.
 */
object IrisColors {
    /**
     * Returns the resolved color for the provided [colorAttributeResId] color attribute.
     */
    fun getColor(view: View, @AttrRes colorAttributeResId: Int): Int {
        // Throws when the attribute cannot be resolved rather than returning a default color.
        return IrisAttributes.resolveOrThrow(view, colorAttributeResId)
    }
}
