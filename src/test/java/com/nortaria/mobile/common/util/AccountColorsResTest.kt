/*
 * Checks the getColor extension on Account, which turns a ThemeColorIndex custom data value into
 * one of the app's color swatches read from resources.
 */
package com.nortaria.mobile.common.util

import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountColorsResTest {

    /**
     * A null index leaves the custom data empty rather than adding a pair.
     */
    private fun account(index: String?) = Account().apply {
        customData = CustomData().apply { if (index != null) add(ValuePair("ThemeColorIndex", index)) }
    }

    @Test
    fun themeColorIndexPicksFromTheSwatchesAndWrapsAround() {
        val resources = RuntimeEnvironment.getApplication().resources

        // An account with no index gets this color.
        assertEquals(0xFF1F4E8C.toInt(), account(null).getColor(resources))
        // Index 1 is the second swatch, consistent with 10 mod 8 = 2 giving the third below.
        assertEquals(0xFF2E7D32.toInt(), account("1").getColor(resources))
        // eight swatches: 10 wraps to the third
        assertEquals(0xFFC45A1B.toInt(), account("10").getColor(resources))
    }
}
