/*
 * Bitmap helpers for avatars and icons: circular cropping with or without a colored ring,
 * conditional downscaling, and drawing a drawable resource into a new bitmap. Each helper returns
 * a new bitmap or the receiver unchanged.
 */
package com.nortaria.mobile.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.min

/**
 * Draws an opaque circle on a transparent canvas the same size as the source. The source is then
 * painted with SRC_IN, keeping pixels only inside the circle. The radius is half the width, so a
 * tall image is cut by its width.
 */
fun Bitmap.clipToCircle(): Bitmap {
    val output: Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    val color = Color.BLACK
    val paint = Paint()
    val rect = Rect(0, 0, this.width, this.height)

    paint.isAntiAlias = true

    canvas.drawARGB(0, 0, 0, 0)
    paint.color = color

    canvas.drawCircle(
        (this.width / 2).toFloat(),
        (this.height / 2).toFloat(),
        (this.width / 2).toFloat(),
        paint
    )

    // SRC_IN keeps source pixels only where the circle was already drawn.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(this, rect, rect, paint)

    return output
}

/**
 * The output is 8 px larger on each axis, and the image is offset by 4 px so the ring has room.
 * For a 100x100 source, the output is 108x108, centered at (54, 54), with radius 50.
 */
fun Bitmap.clipWithBorder(@ColorInt borderColor: Int): Bitmap {
    val radius = min(this.height / 2, this.width / 2)

    // Create new bitmap with a canvas
    val output: Bitmap = Bitmap.createBitmap(
        this.width + 8,
        this.height + 8,
        Bitmap.Config.ARGB_8888
    )
    val paint = Paint()
    paint.isAntiAlias = true

    val canvas = Canvas(output)
    canvas.drawARGB(0, 0, 0, 0)
    paint.style = Paint.Style.FILL

    canvas.drawCircle(
        (this.width / 2 + 4).toFloat(),
        (this.height / 2 + 4).toFloat(),
        radius.toFloat(),
        paint
    )
    // The mask circle uses the paint's default color. Only its coverage matters for SRC_IN.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

    canvas.drawBitmap(this, 4f, 4f, paint)
    // The xfermode is cleared so the border stroke paints normally over the image.
    paint.xfermode = null

    // Then draw border
    paint.style = Paint.Style.STROKE
    paint.color = borderColor
    // Stroke width is 3% of the width, for example 3 px for a 100 px image, centered on the circle
    // edge.
    paint.strokeWidth = (this.width * 0.03).toFloat()

    canvas.drawCircle(
        (this.width / 2 + 4).toFloat(),
        (this.height / 2 + 4).toFloat(),
        radius.toFloat(),
        paint
    )

    return output
}

/**
 * Scales only when both sides are below min or both above max. The new width is min and the height
 * is kept proportional with integer division. For example, 3000x2000 with min 200 becomes 200x133.
 */
fun Bitmap.resizeToMin(min: Int, max: Int): Bitmap {
    return if ((width < min && height < min) || (width > max && height > max))
        Bitmap.createScaledBitmap(this, min, height * min / width, true) else this
}

/**
 * Renders the resource at its intrinsic size. The !! throws if the resource does not resolve to a
 * drawable.
 */
fun Context.getVectorDrawableAsBitmap(@DrawableRes resourceId: Int): Bitmap {
    val drawable = ContextCompat.getDrawable(this, resourceId)!!
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth,
        drawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
}
