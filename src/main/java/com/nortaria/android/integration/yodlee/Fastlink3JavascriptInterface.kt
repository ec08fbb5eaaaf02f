/*
 * Dispatches JSON messages from a WebView page by their type field: OPEN_EXTERNAL_URL opens
 * data.url through an ACTION_VIEW intent, and POST_MESSAGE parses data.sites as Site records and
 * logs each one.
 */
package com.nortaria.android.integration.yodlee

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * The bridge that the FastLink 3 transfer page calls as "YWebViewHandler": each message is a JSON
 * object whose type says whether to open a link outside the app or which sites were linked.
 */
class Fastlink3JavascriptInterface(
    private val context: Context,
    private val webView: WebView,
) {
    @JavascriptInterface
    fun postMessage(message: String) {
        // An empty message parses to null and is dropped, as is a message without a data object.
        val json = Gson().fromJson(message, JsonObject::class.java) ?: return
        val data = json.getAsJsonObject("data") ?: return
        // A missing type, or any type other than these two, matches no branch and the message is
        // ignored.
        when (json.get("type")?.asString) {
            "OPEN_EXTERNAL_URL" -> data.get("url")?.asString?.let { url ->
                webView.post {
                    // Posted to the UI thread because bridge calls arrive on a background thread;
                    // NEW_TASK allows a non-Activity Context.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            "POST_MESSAGE" -> data.get("sites")?.let { sites ->
                val linked: List<Site> = Gson().fromJson(sites, object : TypeToken<List<Site>>() {}.type)
                linked.forEach { Timber.i("Linked %s (%s): %s", it.bankName, it.providerAccountId, it.status) }
            }
        }
    }
}
