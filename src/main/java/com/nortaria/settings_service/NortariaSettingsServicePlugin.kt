package com.nortaria.settings_service

import com.nortaria.android.data.cache.CacheItem
import com.nortaria.android.data.cache.DataCache

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class NortariaSettingsServicePlugin : FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "channels.nortaria.com/settings_service")
        channel.setMethodCallHandler(this)
    }

    /**
     * Each reply is the raw cached value for that item's id, passed to Flutter as is; any other
     * method name reports notImplemented to the Dart side.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when {
            call.method == "getSettings" -> result.success(
                DataCache.getValue(CacheItem.SettingsCacheItem().id)
            )
            // Only the remote deposit widget settings item is exposed here, not other widget
            // settings.
            call.method == "getWidgetSettings" -> result.success(
                DataCache.getValue(CacheItem.WidgetSettingsCacheItem.WidgetSettingsRemoteDepositCacheItem().id)
            )
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clearing the handler stops calls reaching this plugin once the engine detaches; the
        // channel itself is kept.
        channel.setMethodCallHandler(null)
    }
}
