/*
 * Pulls the filename out of a Content-Disposition value, turning a missing header, no match or an
 * empty name into null.
 */
package com.nortaria.mobile.common.webview

object WebResourceRequestUtils {
    /**
     * Quotes are optional: both filename="a.pdf" and filename=a.pdf give a.pdf.
     */
    private val filenameHeaderRegex = """filename="?([^"]*)"?""".toRegex()

    fun getPdfFilenameFromContentDisposition(contentDisposition: String?): String? {
        if (contentDisposition == null) {
            return null
        }

        val filename: String = try {
            val matchResult = filenameHeaderRegex.find(contentDisposition)
            matchResult?.groups?.get(1)?.value ?: ""
        } catch (e: ArrayIndexOutOfBoundsException) {
            // no filename group could be read
            ""
        }

        return filename.ifEmpty { null }
    }
}
