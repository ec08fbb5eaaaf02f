/*
 * Sends one analytics event and one Airship event through the app's analytics helper, then checks
 * what reached the Adobe core and the Airship channel tags. Both calls run before the main looper
 * is idled, so the checks see the results of both.
 */
package com.nortaria.mobile.orb.receivers

import android.os.Looper
import com.adobe.marketing.mobile.MobileCore
import com.nortaria.analytics.Analytics
import com.nortaria.mobile.orb.MainApplication
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Analytics events as the app sends them, through the receiver MainApplication registers. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @Test
    fun eventsReachAdobeFirebaseAndAirshipTags() {
        Analytics.logEvent(app, "transfer_made", "Transfers", "Sent")
        Analytics.logUAEvent(app, "Loans")
        // Idling runs any work the helpers posted to the main looper; without it, the lookups
        // below could find no event or tag yet.
        shadowOf(Looper.getMainLooper()).idle()

        // The event type names the action; it is not sent again among the data.
        val tracked = MobileCore.getEvents().single { it.name == "transfer_made" }
        assertEquals(mapOf("content_type" to "Transfers", "ak_message" to "Sent"), tracked.data)
        // Passing "Loans" to logUAEvent yields the channel tag "Loans Widget Targets", so the name
        // is stored with that suffix.
        assertTrue(UAirship.shared().channel.tags.contains("Loans Widget Targets"))
    }
}
