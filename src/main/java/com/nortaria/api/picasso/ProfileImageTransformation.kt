/*
 * Picasso transformation that resizes a profile image against 160 and 240 and clips it with a
 * border in the given color.
 */
package com.nortaria.api.picasso

import android.graphics.Bitmap
import com.nortaria.mobile.common.util.clipWithBorder
import com.nortaria.mobile.common.util.resizeToMin
import com.squareup.picasso.Transformation

class ProfileImageTransformation(
  private val membershipLevelColor: Int = -1
) : Transformation {
  override fun key(): String {
    // The cache key is the color alone, so each color gets its own cached result.
    return "$membershipLevelColor"
  }

  override fun transform(source: Bitmap): Bitmap {
    val result = source.resizeToMin(
        160,
        240
      ).clipWithBorder(membershipLevelColor)

    source.recycle()
    return result
  }
}
