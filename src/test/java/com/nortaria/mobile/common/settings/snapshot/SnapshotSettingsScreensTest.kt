/*
 * Drives the snapshot settings screen end to end under Robolectric. The test points the config at
 * the local bank server, signs in, and saves settings that are enabled but not yet configured.
 * Only then does it build the activity. It reads the account rows back from the RecyclerView while
 * polling SnapshotSettingsRepo, so one run checks both what the screen shows and what it persists
 * under the same app context.
 */
package com.nortaria.mobile.common.settings.snapshot

import android.content.Intent
import android.widget.CheckBox
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.FrameworkBank
import com.nortaria.android.waitFor
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Snapshot settings as the settings list opens it, with alice signed in against the bank server
 * stand-in: the accounts of a newly enabled snapshot are all turned on, and a toggle is saved.
 */
@RunWith(RobolectricTestRunner::class)
class SnapshotSettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)
    /**
     * The test reads the screen's saved settings through this instance, passing each call the same
     * app context the screen runs under.
     */
    private val repo = SnapshotSettingsRepo()

    /**
     * Closes the bank server after each test, so the next test starts its own.
     */
    @After
    fun close() = bank.close()

    @Test
    fun newlyEnabledSnapshotTurnsOnEveryAccountAndSavesAToggle() {
        // This must come before sign-in, so that the sign-in call and the screen's later requests
        // both go to the local server.
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // What snapshot onboarding saves when the user enables it
        repo.setSnapshotSettings(app, SnapshotSettings(emptyList(), SnapshotEnabledState.EnabledNotConfigured, 0))

        val controller = Robolectric.buildActivity(SnapshotSettingsActivity::class.java,
            Intent(app, SnapshotSettingsActivity::class.java)).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.snapshot_settings_account_toggle_container)
        // The account list fills in asynchronously. Reading rows before the adapter has items and
        // a row is laid out would find none.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        assertTrue(controller.get().findViewById<Switch>(R.id.snapshot_settings_snapshot_switch).isChecked)
        // Only laid-out children are read. The count check below relies on all three accounts
        // being on screen at once.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(3, rows.size)
        assertEquals("Bills", rows[0].findViewById<TextView>(R.id.account_toggle_name).text.toString())
        assertTrue(rows.all { it.findViewById<CheckBox>(R.id.account_toggle_checkbox).isChecked })
        // The screen itself moves the stored state to configured after turning every account on.
        // Waiting here avoids reading the seeded EnabledNotConfigured value.
        waitFor { repo.getSnapshotSettings(app).snapshotEnabledState == SnapshotEnabledState.EnabledConfigured }
        assertEquals(listOf("CHK-1001", "SAV-1002", "CC-1003"), repo.getSnapshotSettings(app).enabledAccountIds)

        // Turning the savings account off unchecks its row and saves the other two
        rows[1].findViewById<android.view.View>(R.id.account_toggle).performClick()
        // The checkbox and the stored list are polled separately, since either may change only
        // after performClick returns.
        waitFor { !rows[1].findViewById<CheckBox>(R.id.account_toggle_checkbox).isChecked }
        waitFor { repo.getSnapshotSettings(app).enabledAccountIds == listOf("CHK-1001", "CC-1003") }
        // Unchecking one account keeps snapshot configured rather than resetting the state.
        assertEquals(SnapshotEnabledState.EnabledConfigured, repo.getSnapshotSettings(app).snapshotEnabledState)
    }
}
