/*
 * Signs in to the local bank server, opens a web widget through Navigator, and builds MainActivity
 * from the intent that call started. It then drives the WebViewFragment's WebViewClient directly.
 * Each shouldOverrideUrlLoading case is checked by its return value and by the next activity the
 * app records as started. The started queue is drained first, so each assertion pops exactly the
 * entry its link produced. The last step reports a load error and expects the failure screen.
 */
package com.nortaria.mobile.common.webview

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.activity.DownloadManagerActivity
import com.nortaria.mobile.common.activity.FailureRetryActivity
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.util.DrawerUtils
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A web widget as Navigator opens it in the main screen, with alice signed in against the bank server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CoreWebViewTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    @After
    fun close() = bank.close()

    /**
     * Runs the main looper and checks up to 200 times, 25 ms apart (about five seconds). It
     * returns the first non-null value; otherwise it fails with an assertion error.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    /**
     * Pops the next recorded start from the application's shadow, or returns null when none is
     * left.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun theFragmentLoadsItsWidgetAndTheClientRoutesLinks() {
        val base = bank.server.baseUrl()
        ConfigHelper.getInstance(app).setBaseUrl(base)
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // Only records a start intent; started() hands that intent to the activity built below.
        Navigator.showWidget(app, "$base/Mobile/TransferV2", WebViewFragment::class.java.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        // The web view is the first child of the fragment's root view.
        val web = (fragment.requireView() as ViewGroup).getChildAt(0) as WebView
        assertEquals("$base/Mobile/TransferV2", shadowOf(web).lastLoadedUrl)
        val client = shadowOf(web).webViewClient
        // Waits until the remote deposit widget is known, so the native-route check below can
        // match its URL.
        waitFor { DrawerUtils.getWidgetByUrl("$base/mobile/RDCV2") }
        // Drains every start recorded during setup, so later started() calls see only what a link
        // opened.
        while (started() != null) { }

        // A page of the bank stays in the web view; another site opens in the external browser screen.
        assertFalse(client.shouldOverrideUrlLoading(web, "$base/Mobile/Statements"))
        assertNull(started())
        // true means the client handled the link, here by starting ExternalWebViewActivity.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.org/rates"))
        assertEquals(ExternalWebViewActivity::class.java.name, started()!!.component!!.className)
        // A document is downloaded; a link to a native widget opens it natively.
        assertTrue(client.shouldOverrideUrlLoading(web, "$base/Mobile/Statements/March.pdf"))
        val download = started()!!
        assertEquals(DownloadManagerActivity::class.java.name, download.component!!.className)
        assertEquals("$base/Mobile/Statements/March.pdf", download.getStringExtra("url"))
        // The query string is carried into the native route, as the route extra below shows.
        assertTrue(client.shouldOverrideUrlLoading(web, "$base/mobile/RDCV2?accountId=CHK-1001"))
        val native = started()!!
        assertEquals("/com.nortaria.mobile.widgets.remotedeposit.MainFragment", native.data!!.path)
        assertEquals("native://RDCV2?accountId=CHK-1001", native.getStringExtra("route"))

        // A page that fails to load is replaced by the failure screen.
        client.onReceivedError(web, -2, "ERR_NAME_NOT_RESOLVED", "$base/Mobile/TransferV2")
        assertEquals(FailureRetryActivity::class.java.name, started()!!.component!!.className)
    }
}
