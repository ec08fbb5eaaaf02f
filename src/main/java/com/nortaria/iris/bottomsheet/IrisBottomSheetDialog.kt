/*
 * Creates a Material bottom sheet dialog whose theme is the one passed in or, when that is 0, the
 * style the context theme names in its irisBottomSheetDialogTheme attribute.
 */
package com.nortaria.iris.bottomsheet

import android.content.Context
import android.util.TypedValue

import androidx.annotation.StyleRes
import com.nortaria.iris.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class IrisBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes
    theme: Int = 0,
) : BottomSheetDialog(context, getThemeResId(context, theme)) {
    companion object {
        fun getThemeResId(context: Context, themeId: Int): Int {
            if (themeId == 0) {
                val outValue = TypedValue()
                // Following references means an attribute that points to another attribute still
                // yields a final style resource id.
                return if (context.theme.resolveAttribute(
                        R.attr.irisBottomSheetDialogTheme,
                        outValue,
                        true
                    )
                ) {
                    outValue.resourceId
                } else {
                    // A zero theme with that attribute unset fails construction instead of falling
                    // back to a default.
                    throw UnsupportedOperationException("Must provide irisBottomSheetDialogTheme theme!")
                }
            }
            return themeId
        }
    }
}
