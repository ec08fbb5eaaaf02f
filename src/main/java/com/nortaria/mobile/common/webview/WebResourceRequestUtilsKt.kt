@file:JvmName("WebResourceRequestUtilsKt")

package com.nortaria.mobile.common.webview

import android.webkit.WebResourceRequest

/**
 * Returns the filename parsed from the "filename" request header.  If it's not there, null is returned.
 * See also [WebResourceRequestUtils.getPdfFilenameFromContentDisposition].
 */
fun WebResourceRequest.getPdfFilename(): String? {
    // A missing header becomes "", which the parser turns into null, so the result is never an
    // empty string.
    val filename = requestHeaders?.get("filename") ?: ""
    return WebResourceRequestUtils.getPdfFilenameFromContentDisposition(filename)
}
