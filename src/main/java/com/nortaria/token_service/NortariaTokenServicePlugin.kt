/*
 * Answers Flutter's token requests on a method channel by fetching or refreshing an access token
 * through the injected AccessTokenProvider. Attaching creates the channel, registers this object
 * as its handler and injects the provider. Each call then runs the provider work on the IO
 * dispatcher and replies with the token, or with null when a refresh fails.
 */
package com.nortaria.token_service

import com.nortaria.android.app.scopes.ComponentHolder
import com.nortaria.android.data.token.AccessTokenProvider

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NortariaTokenServicePlugin : FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel

    @Inject
    lateinit var accessTokenProvider: AccessTokenProvider

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "channels.nortaria.com/token_service")
        channel.setMethodCallHandler(this)
        // single() throws if ComponentHolder holds no FlutterTokenComponent or more than one. This
        // injection must complete before any call reaches accessTokenProvider.
        ComponentHolder.components.filterIsInstance<FlutterTokenComponent>()
            .single()
            .inject(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when {
            call.method == "getBearerToken" -> getAccessToken(result)
            call.method == "refreshToken" -> refreshAccessToken(result)
            else -> result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    private fun getAccessToken(result: Result) {
        // Each call starts a new MainScope coroutine. The provider call runs on the IO dispatcher,
        // and result.success is sent back on the main thread.
        MainScope().launch {
            result.success(
                withContext(Dispatchers.IO) {
                    accessTokenProvider.getAccessToken()
                }
            )
        }
    }

    private fun refreshAccessToken(result: Result) {
        MainScope().launch {
            result.success(
                withContext(Dispatchers.IO) {
                    // Only Success yields a token. InvalidGrant, UnauthorizedClient and
                    // UnexpectedError all reply with null through success, so the Dart side sees
                    // null rather than an error.
                    when (val refreshResult = accessTokenProvider.refreshToken()) {
                        is AccessTokenProvider.RefreshResult.Success -> refreshResult.accessTokenResponse.accessToken
                        AccessTokenProvider.RefreshResult.InvalidGrant,
                        AccessTokenProvider.RefreshResult.UnauthorizedClient,
                        AccessTokenProvider.RefreshResult.UnexpectedError -> null
                    }
                }
            )
        }
    }
}
