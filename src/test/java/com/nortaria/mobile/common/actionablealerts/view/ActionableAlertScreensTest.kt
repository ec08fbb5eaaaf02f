/*
 * Drives the snapshot screen end to end under Robolectric against a FrameworkBank server. It sets
 * the base URL, signs in, saves snapshot settings, opens the screen through Navigator, then waits
 * for the alert card and taps it. The order matters: the URL, session and settings are all in
 * place before the screen opens, so it loads with them. The bank is closed after each test.
 */
package com.nortaria.mobile.common.actionablealerts.view

import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.texts
import com.nortaria.android.waitFor
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.settings.snapshot.SnapshotEnabledState
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettings
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo
import com.nortaria.mobile.common.snapshot.view.SnapshotActivity
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The actionable alert card on the snapshot screen as Navigator opens it, with alice's session
 * against the bank server stand-in: her alert is counted on a card at the top, and the card opens
 * her accounts.
 */
@RunWith(RobolectricTestRunner::class)
class ActionableAlertScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    @After
    fun close() = bank.close()

    @Test
    fun pendingAlertCardCountsTheAlertsAndOpensTheAccounts() {
        // Points the app's config at this test's bank server before anything signs in.
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // Saves settings with the single account CHK-1001 in the EnabledConfigured state before
        // the screen opens.
        SnapshotSettingsRepo().setSnapshotSettings(app, SnapshotSettings(listOf("CHK-1001"), SnapshotEnabledState.EnabledConfigured, 1))

        Navigator.showSnapshot(app)
        // Navigator only starts the activity on the application. The test takes that started
        // intent and builds the activity from it, so the extras Navigator set are the ones used.
        val snapshot = Robolectric.buildActivity(SnapshotActivity::class.java,
            shadowOf(app).nextStartedActivity).setup().get()
        val list = snapshot.findViewById<RecyclerView>(R.id.snapshot_account_recycler_view)
        // The title formatted with a count of 1, for the one pending alert.
        val title = app.getString(R.string.actionable_alert_title_pending_alerts, 1)
        // The list fills in asynchronously, so the test waits for the title text instead of
        // checking at once.
        waitFor { texts(list).contains(title) }
        assertTrue(texts(list).toString(), texts(list).contains("Bills"))

        // first throws if no ActionableAlertCard is among the children laid out.
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { it is ActionableAlertCard }
        card.performClick()
        // The tap must start an activity that carries data, and it must finish the snapshot
        // screen.
        waitFor { shadowOf(snapshot).peekNextStartedActivity() != null }
        assertNotNull(shadowOf(snapshot).nextStartedActivity.data)
        assertTrue(snapshot.isFinishing)
    }
}
