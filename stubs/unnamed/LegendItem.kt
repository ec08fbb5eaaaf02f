// Stand-in for the calendar legend entry of an unnamed bundled library: a label with its colour, filled or outlined.
package unnamed

import androidx.annotation.ColorInt

data class LegendItem(val label: String, @ColorInt val color: Int, val isFilled: Boolean)
