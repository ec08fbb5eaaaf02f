/*
 * Before each test, signs in, marks authentication FULL and builds MainActivity, so Airship
 * registration and push handling run as for a signed-in user in the foreground. One test checks
 * that registering the same channel again gets back the same server id. The other delivers a
 * digital ID push through Airship's push manager and checks which activity it opens and that no
 * notification remains.
 */
package com.nortaria.mobile.orb

import android.content.Context
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.nortaria.android.FrameworkBank
import com.nortaria.android.app.scopes.ComponentHolder
import com.nortaria.android.auth.AuthenticationState
import com.nortaria.android.digitalid.verification.DigitalIdVerificationActivity
import com.nortaria.api.data.UrbanAirshipPushBody
import com.nortaria.mobile.common.config.ConfigHelper
import com.nortaria.mobile.common.message.getPayloadFromIntent
import com.nortaria.mobile.common.util.SharedPreferencesHelper
import com.nortaria.mobile.orb.activity.MainActivity
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Airship as MainApplication sets it up, with alice signed in on the main screen against the bank server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AirshipTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication
    private lateinit var bank: FrameworkBank
    private lateinit var main: MainActivity

    @Before
    fun signedInOnTheMainScreen() {
        bank = FrameworkBank(app)
        ConfigHelper.getInstance(app).setBaseUrl(bank.server.baseUrl())
        runBlocking { bank.signIn("alice", "alice-pass-1") }
        // Set before MainActivity is built, so the screen starts fully authenticated.
        app.setAuthenticationState(AuthenticationState.FULL)
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
    }

    @After
    fun close() {
        bank.close()
        // Clearing the holder keeps components built in this test out of the next one.
        ComponentHolder.components.clear()
    }

    /**
     * Runs the main looper and checks up to 200 times, 25 ms apart. It returns the first non-null
     * value or fails with an assertion error.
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
    fun theMainScreenSendsTheChannelToTheServer() {
        // Waits until registration has stored a nonzero id under ID_KEY; 0 is the default the read
        // falls back to.
        val id = waitFor { SharedPreferencesHelper.getLong(app, ID_KEY, 0).takeIf { it != 0L } }
        val channel = UAirship.shared().channel.id!!

        // The server knows the channel by its identifier: sent again, it keeps its id.
        SharedPreferencesHelper.setLong(app, ID_KEY, 0)
        runBlocking {
            // Registers the same channel again, marked as android, through the activity's view
            // model.
            main.activityViewModel.registerAirshipUseCase(UrbanAirshipPushBody().apply { channelIdentifier = channel; platform = "android" })
        }
        // The server keeps the channel's earlier id.
        assertEquals(id, waitFor { SharedPreferencesHelper.getLong(app, ID_KEY, 0).takeIf { it != 0L } })
    }

    @Test
    fun aDigitalIdPushOpensItsRequest() {
        // Clears the starts made while building the main screen, so the next one is the push's.
        shadowOf(app).clearNextStartedActivities()
        UAirship.shared().pushManager.deliverPush(PushMessage(Bundle().apply {
            putString(PushMessage.EXTRA_ALERT, "A sign-in is waiting for your approval")
            putString("type", "digitalId")
            putString("requestId", "VR-1")
        }))

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DigitalIdVerificationActivity::class.java.name, opened.component!!.className)
        // The request ID from the push extras reaches the opened activity's payload.
        assertEquals("VR-1", getPayloadFromIntent(opened)?.requestId)
        // In the foreground the posted notification is taken back.
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    private companion object {
        /**
         * The preference key under which the registration's server id is stored.
         */
        const val ID_KEY = "com.nortaria.mobile.urbanairship.id"
    }
}
