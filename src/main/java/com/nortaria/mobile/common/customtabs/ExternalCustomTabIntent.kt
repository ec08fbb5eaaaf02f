/*
 * Opens a Uri, or a string parsed into one, in a Custom Tab; the public builder can be configured
 * before launch builds the intent.
 */
package com.nortaria.mobile.common.customtabs

import android.content.Context
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

class ExternalCustomTabIntent(val uri: Uri) {
    constructor(url: String): this(Uri.parse(url))
    val builder = CustomTabsIntent.Builder()


    fun launch(context: Context) {
        builder
            .build()
            .launchUrl(context, uri)
    }
}
