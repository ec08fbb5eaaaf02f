/*
 * Starts the analytics wrapper and checks, through MobileCore, that the needed extensions are
 * registered and that privacy is opted in by the loaded configuration. It then checks that a
 * lifecycle start, a tracked action and a pause are recorded in the order they were called.
 */
package com.nortaria.android.integration.analytics.adobe

import android.os.Bundle
import com.adobe.marketing.mobile.MobileCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdobeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startsFromTheAssetConfigAndTracksActionsAndLifecycle() {
        AdobeMobileAnalytics.init(app)

        assertTrue(MobileCore.getRegisteredExtensions().containsAll(listOf("EdgeIdentity", "Identity", "Analytics", "Lifecycle")))
        assertEquals("optedin", MobileCore.getConfiguration()["global.privacy"])

        AdobeMobileAnalytics.collectLifecycleData(app)
        AdobeMobileAnalytics.logAction(app, "Transfer", Bundle().apply { putString("content_type", "Accounts") })
        AdobeMobileAnalytics.pause(app)

        val events = MobileCore.getEvents()
        // The action's Bundle becomes the event's data map, with the same key and value.
        assertEquals(listOf(MobileCore.LIFECYCLE_START, "Transfer", MobileCore.LIFECYCLE_PAUSE), events.map { it.name })
        assertEquals(mapOf("content_type" to "Accounts"), events[1].data)
    }
}
