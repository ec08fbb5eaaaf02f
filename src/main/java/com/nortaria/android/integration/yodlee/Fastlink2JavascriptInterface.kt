/*
 * Exposes two methods to JavaScript in a WebView: one opens a URL through an ACTION_VIEW intent,
 * and the other parses a JSON list of Site records and logs each one.
 */
package com.nortaria.android.integration.yodlee

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * The bridge that the FastLink 2 aggregation page calls as "YodleeJS": it opens links outside the
 * app and reports the sites that the user linked.
 */
class Fastlink2JavascriptInterface(
    private val context: Context,
    private val webView: WebView,
) {
    /** The page asks for a link (a bank's own site, terms) to open in the browser. */
    @JavascriptInterface
    fun openExternalURL(url: String) {
        // JavaScript bridge methods run on a background thread, so starting the activity is posted
        // to the WebView's UI thread.
        webView.post {
            // NEW_TASK is required when the Context is not an Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /** The page hands over the sites linked in this session, as a JSON array. */
    @JavascriptInterface
    fun postMessage(sitesJson: String) {
        // Gson returns null for empty input; the elvis turns that into an empty list, so nothing
        // is logged.
        val sites: List<Site> = Gson().fromJson(sitesJson, object : TypeToken<List<Site>>() {}.type) ?: emptyList()
        sites.forEach { Timber.i("Linked %s (%s): %s", it.bankName, it.providerAccountId, it.status) }
    }
}
