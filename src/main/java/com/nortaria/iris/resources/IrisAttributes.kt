/*
 * Resolves a theme attribute of a view's context into an int, turning a color resource reference
 * into the actual color. When the theme lacks the attribute, it throws IllegalArgumentException
 * naming it.
 */
package com.nortaria.iris.resources

import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * Reads theme attributes from a view's theme.
 */
object IrisAttributes {
    /**
     * Returns the value of [attributeResId] in the theme of [view]'s context: a color reference is
     * returned as the color. Throws when the theme doesn't set the attribute.
     */
    fun resolveOrThrow(view: View, @AttrRes attributeResId: Int): Int {
        val context = view.context
        val typedValue = TypedValue()
        // resolveRefs is true, so references are followed to their final value; false comes back
        // only when the theme has no value for the attribute.
        if (!context.theme.resolveAttribute(attributeResId, typedValue, true)) {
            throw IllegalArgumentException(
                "${context.resources.getResourceName(attributeResId)} is not set in the current theme"
            )
        }
        val isColor = typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
            typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT
        // An inline color, or a reference ending in a plain color, is already in data. A reference
        // that stays non-color, such as a color state list file (type string, resourceId set), is
        // read with ContextCompat.getColor, which gives the list's default color.
        return if (!isColor && typedValue.resourceId != 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }
}
