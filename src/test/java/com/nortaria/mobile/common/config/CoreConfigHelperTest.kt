/*
 * Checks the URLs ConfigHelper derives from one base URL on a phone: the page root, the settings
 * and message center pages, the login route, the host, relative paths and the aggregation link.
 * Each test builds a fresh helper, so no base URL carries over between tests.
 */
package com.nortaria.mobile.common.config

import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.nortaria.mobile.orb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreConfigHelperTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Builds a new ConfigHelper instead of the shared getInstance, with a fixed base to compare
     * against.
     */
    private fun helper() = ConfigHelper(context).apply { setBaseUrl("http://127.0.0.1:8080") }

    @Test
    fun phoneRoutesLiveUnderMobile() {
        val config = helper()
        // With isTablet false, page routes are placed under /mobile.
        assertFalse(config.isTablet)
        assertEquals("http://127.0.0.1:8080/mobile", config.platformBaseUrl)
        assertEquals("http://127.0.0.1:8080/mobile/Settings", config.settingsUrl)
        assertEquals("http://127.0.0.1:8080/mobile/MessageCenter", config.messageCenterUrl)
        // The login URL is the base followed directly by the mobile_startup_route string.
        assertEquals("http://127.0.0.1:8080" + context.getString(R.string.mobile_startup_route), config.loginUrl)
        assertEquals("127.0.0.1", config.hostUrl)
    }

    @Test
    fun relativePathsOfPageAndNativeUrls() {
        val config = helper()
        assertEquals("/mobile/accounts", config.getRelativePath("http://127.0.0.1:8080/mobile/accounts"))
        assertEquals("/mobile/transfers", config.getRelativePath("native://transfers"))
        // A URL on another host yields an empty string, not null.
        assertEquals("", config.getRelativePath("https://example.org/mobile/accounts"))
    }

    @Test
    fun aggregationUrlNamesTheAccountOnlyWhenGiven() {
        val config = helper()
        val withAccount = Uri.parse(config.getAggregationUrl("A1"))
        assertEquals("/mobile/Aggregation", withAccount.path)
        assertEquals("A1", withAccount.getQueryParameter("accountid"))
        assertEquals(context.getString(R.string.deep_link_scheme) + "://resume",
            withAccount.getQueryParameter("intentUrl"))
        // An empty account id leaves out the accountid parameter entirely.
        assertEquals(null, Uri.parse(config.getAggregationUrl("")).getQueryParameter("accountid"))
    }
}
