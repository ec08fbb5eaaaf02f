/*
 * Checks the settings method channel answered on a NortariaFlutterFragmentActivity's messenger.
 * With settings JSON stored in DataCache, getSettings returns it and unknown methods are not
 * implemented; once the activity is destroyed, getSettings is not implemented either. call reads
 * the answer right after invoking, so it relies on the reply arriving within the call.
 */
package com.nortaria.settings_service

import com.nortaria.android.data.cache.CacheItem
import com.nortaria.android.data.cache.DataCache
import com.nortaria.android.flutter.NortariaFlutterFragmentActivity
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsServiceTest {
    private class Reply : MethodChannel.Result {
        /**
         * Starts as "none", so a call that never replies shows that value rather than null, which
         * success may legitimately deliver.
         */
        var answer: Any? = "none"
        override fun success(result: Any?) { answer = result }
        override fun notImplemented() { answer = "notImplemented" }
    }

    private fun call(messenger: BinaryMessenger, method: String) = Reply().also {
        messenger.invokeMethod("channels.nortaria.com/settings_service", method, null, it)
    }.answer

    @Test
    fun answersCachedSettingsWhileAttached() {
        DataCache.setValue(CacheItem.SettingsCacheItem().id, """{"locale":"en"}""")
        val host = Robolectric.buildActivity(NortariaFlutterFragmentActivity::class.java).setup()
        val messenger = host.get().binaryMessenger

        assertEquals("""{"locale":"en"}""", call(messenger, "getSettings"))
        assertEquals("notImplemented", call(messenger, "getAccounts"))

        host.destroy()
        assertEquals("notImplemented", call(messenger, "getSettings"))
    }
}
