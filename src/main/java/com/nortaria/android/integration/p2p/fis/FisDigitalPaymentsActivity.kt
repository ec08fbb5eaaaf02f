/*
 * Hosts a full-screen WebView with JavaScript on, loading the address passed in the intent.
 */
package com.nortaria.android.integration.p2p.fis

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the digital payments (person to person) application whose address Navigator passes as
 * "application_url".
 */
class FisDigitalPaymentsActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient makes the WebView load followed links itself instead of handing
        // them to another app.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // Without the extra nothing is loaded and the screen stays blank.
        intent.getStringExtra("application_url")?.let { webView.loadUrl(it) }
    }
}
