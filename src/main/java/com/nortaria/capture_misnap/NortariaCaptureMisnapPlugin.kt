/*
 * Bridges a Flutter method channel to native check capture. A "getFrontImage" or "getBackImage"
 * call launches a StartRemoteDepositCaptureAction through a RouteService, and the resulting string
 * is returned to Dart. Attaching to the engine registers the handler and injects routes and the
 * activity tracker. Attaching to an activity builds the RouteService around that
 * FlutterFragmentActivity and its result registry, and detaching clears it.
 */
package com.nortaria.capture_misnap

import com.nortaria.android.app.scopes.ComponentHolder
import com.nortaria.android.navigation.two.ForegroundActivityTracker
import com.nortaria.android.navigation.two.Route
import com.nortaria.android.navigation.two.RouteService
import com.nortaria.rdc.action.CheckImage
import com.nortaria.rdc.action.StartRemoteDepositCaptureAction

import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class NortariaCaptureMisnapPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    private lateinit var channel: MethodChannel

    /**
     * Set when an activity attaches or reattaches, and nulled on both detach paths, including
     * config changes.
     */
    private var routeService: RouteService? = null

    @Inject
    lateinit var routes: Set<@JvmSuppressWildcards Route<*>>

    @Inject
    lateinit var foregroundActivityTracker: ForegroundActivityTracker

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "channels.nortaria.com/capture_misnap")
        channel.setMethodCallHandler(this)
        // single() throws unless exactly one registered component implements
        // FlutterMisnapComponent. The injection fills routes and foregroundActivityTracker, which
        // createRouteService reads later.
        ComponentHolder.components.filterIsInstance<FlutterMisnapComponent>().single().inject(this)
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        val action: CheckImage

        // Maps the channel method name to the side of the check to capture.
        if (call.method == "getFrontImage") {
            action = CheckImage.CHECK_FRONT
        } else if (call.method == "getBackImage") {
            action = CheckImage.CHECK_BACK
        } else {
            result.notImplemented()
            return
        }

        // Without an attached activity the call is left unanswered
        routeService?.let {
            // A new MainScope for each call keeps launchForResult and result.success on the main
            // thread, where Flutter expects channel replies.
            MainScope().launch {
                val startRemoteDepositCaptureAction = StartRemoteDepositCaptureAction(action)
                val misnapImage: String = it.launchForResult(startRemoteDepositCaptureAction)

                result.success(misnapImage)
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) {
        createRouteService(activityPluginBinding)
    }

    override fun onReattachedToActivityForConfigChanges(activityPluginBinding: ActivityPluginBinding) {
        createRouteService(activityPluginBinding)
    }

    override fun onDetachedFromActivity() {
        routeService = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        routeService = null
    }

    /**
     * Casts the host activity to FlutterFragmentActivity, so any other host type throws
     * ClassCastException here.
     */
    private fun createRouteService(activityPluginBinding: ActivityPluginBinding) {
        routeService =
            RouteService(
                foregroundActivityTracker,
                routes,
                activityPluginBinding.activity as FlutterFragmentActivity,
                (activityPluginBinding.activity as FlutterFragmentActivity).activityResultRegistry
            )
    }
}
