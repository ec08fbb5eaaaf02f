/*
 * Drives the web sign-in down its failure path: a BankServer on a free port, Navigator starting
 * InterimAuthenticationActivity, and the page results fed in by hand. The test waits for
 * AuthWebViewFragment and its WebView. It then fires the page-finished callback and answers the
 * pending JavaScript callback with an authorize body whose code the server does not accept. It
 * expects an error dialog carrying the refresh error text, no further activity started, and no
 * access token stored.
 */
package com.nortaria.mobile.widgets.authentication

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import bankserver.BankServer
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web sign-in as Navigator starts it: an authorize page whose code the server refuses. */
@RunWith(RobolectricTestRunner::class)
class WidgetsWebSignInTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    /**
     * Port 0 lets the server pick a free port, and baseUrl() reports whichever one it got.
     */
    private val server = BankServer.start(0)

    @After
    fun close() {
        server.stop()
        // System properties are process-wide, so the reachability URL is cleared to keep it from
        // leaking into later tests.
        System.clearProperty("orb.reachability.url")
    }

    /**
     * Polls up to 200 times, each time advancing the main looper by 50 ms of clock and sleeping 50
     * ms, and returns the first non-null value. That comes to about 10 s of looper time before it
     * throws AssertionError.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aCodeTheServerRefusesShowsTheErrorAndNoTokenIsKept() {
        ConfigHelper.getInstance(app).setBaseUrl(server.baseUrl())
        System.setProperty("orb.reachability.url", server.baseUrl() + "/")
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.showWebAuthentication(from, false, null)
        val activity = Robolectric.buildActivity(InterimAuthenticationActivity::class.java, shadowOf(from).nextStartedActivity)
            .setup().get()
        // The cast to a nullable type turns a missing fragment into null, so await keeps polling
        // instead of failing.
        val fragment = await { activity.supportFragmentManager.findFragmentByTag("WEB_AUTH_FRAGMENT") as AuthWebViewFragment? }
        val web = await { fragment.view?.findViewById<android.view.ViewGroup>(R.id.webViewPlaceholder)?.getChildAt(0) as WebView? }

        // The Robolectric WebView loads no page, so onPageFinished is called directly with the
        // OAuth URL. After that, the fragment's last evaluateJavascript callback is available on
        // the shadow.
        shadowOf(web).webViewClient.onPageFinished(web, ConfigHelper.getInstance(app).oauthUrl)
        // The page's body text, as the engine hands it on JSON-encoded: the grant on several lines
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\n  \\\"code\\\": \\\"not-a-code\\\",\\n  \\\"state\\\": null\\n}\"")

        val error = await { (activity.supportFragmentManager.findFragmentByTag("ERROR") as DialogFragment?)?.dialog }
        val texts = mutableListOf<String>()
        // Walks the dialog's view tree recursively, gathering the text of every TextView at any
        // depth.
        fun collect(v: android.view.View) {
            if (v is TextView) texts += v.text.toString()
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(error.window!!.decorView)
        assertEquals(true, texts.contains(activity.getString(R.string.oauth_refresh_error_message)))
        // No next activity means the refused code did not carry the user past sign-in.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(fragment.oauthStore.accessToken)
    }
}
