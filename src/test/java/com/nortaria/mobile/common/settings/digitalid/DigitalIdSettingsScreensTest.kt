/*
 * Opens digital ID settings under Robolectric, signed in as the test user against FrameworkBank's
 * local server. Airship is started so the device has a push channel id. A
 * DigitalIdRepositoryDefault on the same service enrolls the device first and later reads its
 * status, which lets the test check the server side of what the screen does. The screen is built
 * from the intent Navigator started and its request history is awaited newest first. The
 * call-to-action chip must start the verification screen, and clicking the switch must leave the
 * device unenrolled on the server and the switch unchecked.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.digitalid.verification.DigitalIdVerificationActivity
import com.nortaria.android.texts
import com.nortaria.android.waitFor
import com.nortaria.api.DataResult
import com.nortaria.api.digitalid.DigitalIdRepositoryDefault
import com.nortaria.api.digitalid.DigitalIdService
import com.nortaria.api.digitalid.model.DigitalIdEnrollmentStatusModel
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Digital ID settings as Navigator opens it, with alice signed in against the bank server
 * stand-in: an enrolled device shows the request history, a pending request opens its
 * verification screen, and the switch turned off unenrolls the device.
 */
@RunWith(RobolectricTestRunner::class)
class DigitalIdSettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private val bank = FrameworkBank(app)

    @After
    fun close() = bank.close()

    @Test
    fun anEnrolledDeviceShowsItsHistoryAndTheSwitchUnenrollsIt() {
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // The push channel id is the digital ID device id
        UAirship.takeOff(app, AirshipConfigOptions.Builder().build())
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        // This device was enrolled earlier, so the server shows it the request history
        val repository = DigitalIdRepositoryDefault(bank.service(DigitalIdService::class.java), app)
        // Enrolling before the screen opens is what makes it show the history and a checked
        // switch.
        assertEquals(DataResult.Success(DigitalIdEnrollmentStatusModel.Enrolled), runBlocking { repository.enroll() })

        Navigator.showDigitalIdSettings(host)
        val settings = Robolectric.buildActivity(DigitalIdSettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = settings.findViewById<View>(R.id.digital_id_settings_recycler_view)
        // Newest first
        waitFor { texts(list).filter { it.startsWith("Request from") }.take(2) == listOf("Request from Dana", "Request from Lee") }
        val switch = settings.findViewById<CompoundButton>(R.id.digital_id_settings_enable_switch)
        assertTrue(switch.isChecked)

        // Dana's request is still pending: its chip opens the verification screen for it
        settings.findViewById<View>(R.id.digital_id_settings_activity_cta_chip).performClick()
        // peekNextStartedActivity waits without using up the intent, so it is still there for the
        // assertion.
        waitFor { shadowOf(settings).peekNextStartedActivity() != null }
        assertEquals(DigitalIdVerificationActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)

        // The switch turned off unenrolls this device
        switch.performClick()
        // The server status and the switch are awaited separately, since either may lag behind the
        // click. The safe call also covers findViewById returning null.
        waitFor { runBlocking { repository.getEnrollmentStatus() } == DataResult.Success(DigitalIdEnrollmentStatusModel.UnEnrolled) }
        waitFor { settings.findViewById<CompoundButton>(R.id.digital_id_settings_enable_switch)?.isChecked == false }
    }
}
