/*
 * Decodes Base64-encoded bytes into a Bitmap, returning null when decoding throws or the bytes are
 * not an image.
 */
@file:JvmName("ArtifactRepoKt")

package com.nortaria.api.cufx

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

fun ByteArray.toBitmap(): Bitmap? {
    return try{
        val imageBytes = Base64.decode(this, 0)
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    } catch (e: Exception) {
        null
    }
}
