package com.nortaria.settings_service

import com.nortaria.android.data.cache.CacheItem
import com.nortaria.android.data.cache.DataCache
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsServiceSdkstubsTest {
    private class Reply : MethodChannel.Result {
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
        DataCache.setValue(CacheItem.WidgetSettingsCacheItem.WidgetSettingsRemoteDepositCacheItem().id, """{"limit":500}""")
        val messenger = BinaryMessenger()
        val binding = FlutterPlugin.FlutterPluginBinding(RuntimeEnvironment.getApplication(), messenger)
        val plugin = NortariaSettingsServicePlugin()
        plugin.onAttachedToEngine(binding)

        assertEquals("""{"locale":"en"}""", call(messenger, "getSettings"))
        assertEquals("""{"limit":500}""", call(messenger, "getWidgetSettings"))
        assertEquals("notImplemented", call(messenger, "getAccounts"))

        plugin.onDetachedFromEngine(binding)
        assertEquals("notImplemented", call(messenger, "getSettings"))
    }
}
