/*
 * Drives the snapshot onboarding screen the way the app opens it. A plain host activity asks
 * Navigator to show it, the started intent is taken from the host's shadow, and a Robolectric
 * activity is built from that intent. The same enable button is tapped twice. The first tap stores
 * the snapshot setting as enabled but not yet configured, marks onboarding as viewed in shared
 * preferences and switches to the confirmation title. The second tap finishes the activity.
 * Settings are read back through new SnapshotSettingsRepo instances, so the assertions see what
 * was persisted.
 */
package com.nortaria.mobile.common.onboarding.snapshot.view

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.settings.snapshot.SnapshotEnabledState
import com.nortaria.mobile.common.settings.snapshot.SnapshotSettingsRepo
import com.nortaria.mobile.common.util.SharedPreferencesHelper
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
import java.time.Duration

/** Snapshot onboarding as Navigator starts it: enabling snapshot saves the choice, then OK closes it. */
@RunWith(RobolectricTestRunner::class)
class SnapshotOnboardingScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun enablingSnapshotSavesItAsNotYetConfigured() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        Navigator.showSnapshotOnboarding(host, 1)
        val onboarding = Robolectric.buildActivity(SnapshotOnboardingActivity::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        // Idling the main looper lets posted layout and startup work run before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        val title = onboarding.findViewById<TextView>(R.id.snapshot_onboarding_title)
        assertEquals(app.getString(R.string.snapshot_onboarding_prompt_title), title.text)
        assertEquals(SnapshotEnabledState.Disabled, SnapshotSettingsRepo().getSnapshotSettings(app).snapshotEnabledState)

        onboarding.findViewById<TextView>(R.id.snapshot_onboarding_enable_button).performClick()
        // The save and the title change may be posted with a delay. Advancing the main looper by
        // one second of fake time lets them complete before the stored state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(SnapshotEnabledState.EnabledNotConfigured, SnapshotSettingsRepo().getSnapshotSettings(app).snapshotEnabledState)
        assertTrue(SharedPreferencesHelper.getBooleanPreference(app, SharedPreferencesHelper.KEY_SNAPSHOT_ONBOARDING_VIEWED, false))
        assertEquals(app.getString(R.string.snapshot_onboarding_confirmation_title), title.text)
        // After the first tap the screen stays open on its confirmation, so the same button is
        // used again below.
        assertFalse(onboarding.isFinishing)

        onboarding.findViewById<TextView>(R.id.snapshot_onboarding_enable_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(onboarding.isFinishing)
    }
}
