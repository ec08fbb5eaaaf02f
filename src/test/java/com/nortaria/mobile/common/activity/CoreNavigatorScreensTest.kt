/*
 * Walks two screens that Navigator opens. The download screen must hand DownloadManager a request
 * for the PDF that carries the web session's cookie and saves into the downloads folder. The
 * failure screen ignores back presses, and its buttons log out or retry. Each screen is built from
 * the intent Navigator started on the application, and the failure screen is opened from the
 * download activity.
 */
package com.nortaria.mobile.common.activity

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.webkit.CookieManager
import android.widget.TextView
import com.jakewharton.processphoenix.ProcessPhoenix
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The download and failure-retry screens as Navigator opens them (the web view's PDF link and load error). */
@RunWith(RobolectricTestRunner::class)
class CoreNavigatorScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun aDocumentIsDownloadedWithTheWebSessionAndAFailureOffersRetryAndLogout() {
        // A closed port on this machine: the screens' own background calls get no answer.
        ConfigHelper.getInstance(app).setBaseUrl("http://127.0.0.1:9")
        val pdf = "http://127.0.0.1:9/Mobile/Statements/March.pdf"
        // The cookie is set for the PDF's own URL, so the request can carry it only if the screen
        // reads the cookies for that URL.
        CookieManager.getInstance().setCookie(pdf, "session=s-1")

        Navigator.showPdfDownload(app, pdf, "March-2024.pdf")
        val downloading = Robolectric.buildActivity(DownloadManagerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Request ids aren't known in advance, so ids 0 to 3 are probed, and exactly one request
        // must exist among them.
        val request = shadowOf((0L..3L).mapNotNull { downloads.getRequest(it) }.single())
        assertEquals(pdf, request.uri.toString())
        // The file name is the one Navigator was given, not the URL's March.pdf.
        assertEquals("March-2024.pdf", request.destination.lastPathSegment)
        assertTrue(request.destination.path!!.contains(Environment.DIRECTORY_DOWNLOADS))
        // requestHeaders holds name and value pairs. The cookie must appear under Cookie exactly
        // as it was set.
        assertTrue(request.requestHeaders.any { it.first == "Cookie" && it.second == "session=s-1" })

        Navigator.showFailure(downloading)
        val failure = Robolectric.buildActivity(FailureRetryActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(app.getString(R.string.post_auth_title), failure.title)
        // Back is swallowed: the screen stays open, so the user has to choose logout or retry.
        failure.onBackPressed()
        assertFalse(failure.isFinishing)
        failure.findViewById<TextView>(R.id.error_logout).performClick()
        // Logout restarts the app through ProcessPhoenix, which shows up as the next started
        // activity.
        assertEquals(ProcessPhoenix::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        failure.findViewById<TextView>(R.id.error_retry).performClick()
        // Retry finishes the failure screen.
        assertTrue(failure.isFinishing)
    }
}
