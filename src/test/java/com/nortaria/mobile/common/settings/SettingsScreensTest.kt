/*
 * Checks the settings screens against the test bank. The first test points the app's config at the
 * server, signs alice in, and opens the settings widget through Navigator. It then builds
 * MainActivity from the intent that Navigator starts, waits for the settings list to load, and
 * taps the fingerprint item. The second test checks that the biometric settings screen starts the
 * device's enrollment settings only once, even when the activity is recreated.
 */
package com.nortaria.mobile.common.settings

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.texts
import com.nortaria.android.waitFor
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.settings.biometric.BiometricSettingsActivity
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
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

/**
 * The settings list as Navigator opens the widget in the main screen, with alice signed in against
 * the bank server stand-in: its items, and a native item opening its own screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * The cast fails unless Robolectric runs the app's own MainApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    /**
     * Closes the bank server after each test.
     */
    @After
    fun close() = bank.close()

    @Test
    fun settingsListsItsItemsAndANativeItemOpensItsScreen() {
        // Pointed at the test server before sign-in, so the sign-in and the settings content both
        // go to it.
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // showWidget starts an activity on the application, and the next line takes that intent.
        Navigator.showWidget(app, "/Mobile/Settings", SettingsFragment::class.java.name)
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()

        val list = main.findViewById<RecyclerView>(R.id.settings_item_list_container)
        // The settings items come from the single SettingsItemAdapter joined in the list's
        // ConcatAdapter.
        val items = (list.adapter as ConcatAdapter).adapters.filterIsInstance<SettingsItemAdapter>().single()
        // Waits until the list is visible and has at least one item, which only happens once the
        // content has loaded.
        waitFor { list.visibility == View.VISIBLE && items.itemCount > 0 }
        // The profile first; PIN settings give way to the device's biometrics
        val ids = items.currentList.map { it.id }
        assertEquals("Profile", ids.first())
        // The list of IDs is the failure message, so a failed check shows what was listed.
        assertTrue(ids.toString(), ids.containsAll(listOf("Accounts", "Widgets", "Security", "Fingerprint", "Snapshot")))
        assertFalse(ids.contains("PIN Settings"))

        val fingerprint = app.getString(R.string.settings_widget_fingerprint)
        // Waits until a bound row shows the fingerprint label; rows can appear after the items are
        // loaded.
        waitFor { (0 until list.childCount).any { texts(list.getChildAt(it)).contains(fingerprint) } }
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(fingerprint) }.performClick()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off the queue that peek only looked at.
        assertEquals(BiometricSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun biometricModifyOpensTheDeviceSettingsOnceThoughTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(BiometricSettingsActivity::class.java).setup()
        screen.get().findViewById<View>(R.id.biometric_settings_modify_button).performClick()
        waitFor { shadowOf(screen.get()).peekNextStartedActivity() != null }
        // The fingerprint enrollment screen of the device settings is started on the first tap.
        assertEquals(Settings.ACTION_FINGERPRINT_ENROLL, shadowOf(screen.get()).nextStartedActivity.action)

        // The intent started before is already taken, so any intent seen after recreating comes
        // from the recreated screen.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        // After recreating, the tooltip shows the disabled text.
        assertEquals(app.getString(R.string.biometric_settings_tooltip_disabled),
            screen.get().findViewById<TextView>(R.id.biometric_settings_tooltip).text.toString())
    }
}
