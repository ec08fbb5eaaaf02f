package com.nortaria.mobile.common.config

import android.content.Context
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigHelperResTest {

    @Test
    fun phoneRoutesHangOffTheConfiguredBaseUrl() {
        val helper = ConfigHelper.getInstance(RuntimeEnvironment.getApplication())

        assertFalse(helper.isTablet)
        assertEquals("http://127.0.0.1:8080/Mobile/Login", helper.loginUrl)
        assertEquals("http://127.0.0.1:8080/Mobile/Logout", helper.logoutUrl)
        assertEquals("http://127.0.0.1:8080/mobile/Settings", helper.settingsUrl)
        assertEquals("/Mobile/Login", helper.getRelativePath(helper.loginUrl))
        val intentUrl = Uri.parse(helper.getAggregationUrl("7")).getQueryParameter("intentUrl")
        assertEquals("orbbanking://resume", Uri.decode(intentUrl))
    }
}
