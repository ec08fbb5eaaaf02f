/*
 * Responds to a WebView download by reading a filename from the Content-Disposition value and
 * handing it, with the URL, to Navigator's PDF download screen.
 */
package com.nortaria.mobile.common.webview

import android.content.Context
import android.webkit.DownloadListener
import com.nortaria.android.app.navigation.Navigator
import timber.log.Timber

class PdfDownloadListener(val context: Context) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        Timber.v("Launching download manager for %s content type.", mimetype)
        // Null when the header is missing or names no file.
        val filename = WebResourceRequestUtils.getPdfFilenameFromContentDisposition(contentDisposition)
        Navigator.showPdfDownload(context, url, filename)
    }
}
