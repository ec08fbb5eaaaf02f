/*
 * Methods marked @JavascriptInterface can be called from page JavaScript; refreshNavigationDrawer
 * calls navigationRepo.clearNavigation in the background, then refreshes the fragment's drawer on
 * the main thread.
 */
package com.nortaria.mobile.common.webview.widget

import android.webkit.JavascriptInterface
import com.nortaria.api.repos.NavigationRepo
import com.nortaria.mobile.common.webview.WebViewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AndroidJavaScriptInterface (
    private val mWebViewFragment: WebViewFragment,
    private val navigationRepo: NavigationRepo
) {
    companion object {
        const val NAME = "Android"
    }

    @Suppress("DEPRECATION")
    @JavascriptInterface
    fun refreshNavigationDrawer() {
        // The call returns to JavaScript at once while clearing runs in a GlobalScope coroutine.
        GlobalScope.launch {
            navigationRepo.clearNavigation()

            // The drawer refresh touches views, so it is switched to the main thread once clearing
            // finishes.
            withContext(Dispatchers.Main) {
                mWebViewFragment.refreshDrawerContent()
            }
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    fun isBalancePeekActive(): Boolean = false

}
