/*
 * Checks two Uri extensions. getAllQueryParameters lists name and value pairs in order, giving a
 * bare name an empty value. removeParameter rebuilds the URI without one name and writes the bare
 * flag back as flag=.
 */
package com.nortaria.mobile.common.util

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UriUtilsTest {

    @Test
    fun queryParametersArePairedAndOneIsRemoved() {
        val uri = Uri.parse("orb://widget?route=accounts&id=42&flag")

        assertEquals(listOf("route" to "accounts", "id" to "42", "flag" to ""), uri.getAllQueryParameters())
        assertEquals("orb://widget?route=accounts&flag=", uri.removeParameter("id").toString())
    }
}
