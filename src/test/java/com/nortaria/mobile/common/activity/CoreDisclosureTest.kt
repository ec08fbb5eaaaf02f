/*
 * Signs a user into a FrameworkBank server, starts MainActivity, and follows the disclosure flow
 * that opens. The DisclosureActivity is taken from the intents started on the application, its
 * fragment's web view is awaited until content loads, and the accept menu item is pressed. The
 * result is checked on the server side by reloading DisclosureManager and waiting for the
 * registration disclosure to read as accepted.
 */
package com.nortaria.mobile.common.activity

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.nortaria.android.FrameworkBank
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.managers.DisclosureManager
import com.nortaria.mobile.common.user.disclosure.DisclosureFragment
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.activity.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The registration disclosure as Navigator opens it after sign-in, for bob, who has not accepted it yet. */
@RunWith(RobolectricTestRunner::class)
class CoreDisclosureTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    @After
    fun close() = bank.close()

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s plus looper work). Each round drains the main
     * looper so posted callbacks run, and the first non-null value is returned; otherwise it
     * throws AssertionError. Callers turn booleans into values with takeIf, because false must
     * count as not yet.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theDisclosureIsShownAndAcceptedOnTheServer() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("bob", "bob-pass-2") }
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("EXTRA_ROUTE", "")).setup()

        // Other activities may start first, so intents are drained until one targets
        // DisclosureActivity. nextStartedActivity removes each intent it returns.
        val shown = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == DisclosureActivity::class.java.name } }
        val disclosure = Robolectric.buildActivity(DisclosureActivity::class.java, shown).setup().get()
        // single() fails if the activity holds no DisclosureFragment or more than one.
        val fragment = disclosure.supportFragmentManager.fragments.filterIsInstance<DisclosureFragment>().single()
        val text = fragment.requireView().findViewById<WebView>(R.id.disclosureText)
        // Waits until the web view has had HTML loaded with a base URL, meaning the disclosure
        // text has arrived.
        waitFor { shadowOf(text).lastLoadDataWithBaseURL }

        fragment.onOptionsItemSelected(RoboMenuItem(R.id.accept_item))
        // takeIf turns false into null, so polling goes on until the activity finishes.
        waitFor { disclosure.isFinishing.takeIf { it } }
        // Loaded afresh from the server, it is accepted.
        DisclosureManager.getInstance().init(app)
        // Polled rather than checked once, so the reload has time to finish before the acceptance
        // is judged.
        waitFor { DisclosureManager.getInstance().isAccepted("DisclosureRegistration").takeIf { it } }
    }
}
