/*
 * Checks how an Airship push becomes a system notification through UANotificationProvider, and how
 * tapping that notification hands the push back to the launcher. takeOff configures Airship before
 * each test. deliver builds a push from string extras, passes it to the push manager and returns
 * the newest notification the shadow NotificationManager recorded. The tests read its extras,
 * flags and content intent, and parse the intent with getPayloadFromPushMessage.
 */
package com.nortaria.mobile.orb.urbanairship

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.nortaria.mobile.common.message.getPayloadFromPushMessage
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Airship set up as MainApplication.setupUrbanAirship does, with the app's launcher activity. */
    @Before
    fun takeOff() {
        // The launcher activity is registered with the shadow package manager under a
        // MAIN/LAUNCHER filter, so the app has a launcher activity for the notification's content
        // intent to open.
        val launcher = ComponentName(app, "com.nortaria.mobile.orb.activity.StarterActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(launcher)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // applyDefaultProperties reads the app's default config. Production is switched off, so
        // the development key and secret set here are the ones Airship uses.
        val options = AirshipConfigOptions.Builder().applyDefaultProperties(app)
            .setInProduction(false).setDevelopmentAppKey("key").setDevelopmentAppSecret("secret")
            .setFcmSenderId("1").build()
        UAirship.takeOff(app, options)
        // User notifications are enabled so that delivered pushes are posted as notifications,
        // which the shadow NotificationManager then records.
        UAirship.shared().pushManager.setUserNotificationsEnabled(true)
        UAirship.shared().pushManager.setNotificationProvider(UANotificationProvider(app, options))
    }

    private fun deliver(vararg extras: Pair<String, String>): Notification {
        val bundle = Bundle().apply { extras.forEach { (key, value) -> putString(key, value) } }
        UAirship.shared().pushManager.deliverPush(PushMessage(bundle))
        // last() takes the most recent notification and throws NoSuchElementException if the push
        // posted none, so the test fails here in that case.
        return shadowOf(notificationManager).allNotifications.last()
    }

    @Test
    fun digitalIdPushBecomesNotificationThatOpensItsRequest() {
        val alert = "A sign-in from a new device is waiting for your approval"
        val notification = deliver(
            PushMessage.EXTRA_ALERT to alert, PushMessage.EXTRA_TITLE to "Digital ID",
            PushMessage.EXTRA_SUMMARY to "Tap to review", "type" to "digitalId", "requestId" to "req-7")

        assertEquals("Digital ID", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(alert, notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
        assertEquals("Tap to review", notification.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString())
        // Masking with FLAG_AUTO_CANCEL keeps only that bit, so the values are equal only when the
        // notification is set to be dismissed on tap.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags and Notification.FLAG_AUTO_CANCEL)

        // Opening it starts the launcher with the push, which StarterActivity reads as the payload.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("req-7", getPayloadFromPushMessage(opened)?.requestId)
    }

    @Test
    fun shortUntitledAlertAndPushesWithoutDigitalIdRequest() {
        // This push has an alert but no title, summary or requestId. The notification falls back
        // to the app label as its title and to "label : alert" as its ticker, and sets no big text
        // for the short alert.
        val notification = deliver(PushMessage.EXTRA_ALERT to "Your statement is ready", "type" to "digitalId")

        val label = app.applicationInfo.loadLabel(app.packageManager).toString()
        assertEquals(label, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("$label : Your statement is ready", notification.tickerText.toString())
        assertNull(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT))
        // No request id, or another type, gives no payload.
        assertNull(getPayloadFromPushMessage(shadowOf(notification.contentIntent).savedIntent))
        // A payload needs both type "digitalId" and a requestId. The push delivered above lacks
        // the id, and this message has an id but type "news", so both give null.
        assertNull(getPayloadFromPushMessage(PushMessage(Bundle().apply {
            putString("type", "news"); putString("requestId", "req-8") })))
    }
}
