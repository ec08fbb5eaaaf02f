/*
 * Tests the capture MiSnap Flutter plugin end to end under Robolectric. A component that injects
 * the tracker and route set is put in ComponentHolder before the Flutter host activity is set up.
 * Each call on the plugin's method channel starts the capture activity for a result, and the test
 * plays that activity, or a cancel, back to the host. The reply arrives on the channel as Base64
 * text, null, or notImplemented. A second test checks that the remote deposit route starts a new
 * Flutter host with the deposit path.
 */
package com.nortaria.capture_misnap

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.graphics.ImageFormat
import android.hardware.Camera
import android.os.Looper
import android.util.Base64
import android.view.SurfaceView
import android.view.ViewGroup
import com.nortaria.android.app.scopes.ComponentHolder
import com.nortaria.android.flutter.NortariaFlutterFragmentActivity
import com.nortaria.android.navigation.two.ForegroundActivityTracker
import com.nortaria.android.navigation.two.Route
import com.nortaria.android.navigation.two.Route.Companion.toArgs
import com.nortaria.android.navigation.two.RouteService
import com.nortaria.android.widget.remotedeposit.StartRemoteDepositAction
import com.nortaria.android.widget.remotedeposit.flutter.binding.FlutterRemoteDepositModule
import com.nortaria.android.widget.remotedeposit.flutter.binding.FlutterRemoteDepositModule_ProvideRoutesFactory
import com.nortaria.misnap.MisnapCaptureActivity
import com.nortaria.misnap.MisnapRemoteDepositCaptureModule
import com.nortaria.misnap.MisnapRemoteDepositCaptureModule_ProvideRoutesFactory
import com.nortaria.rdc.action.CheckImage
import com.nortaria.rdc.service.RemoteDepositCaptureArgs
import com.nortaria.token_service.FlutterTokenComponent
import com.nortaria.token_service.NortariaTokenServicePlugin
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowCamera

/**
 * The Flutter remote deposit screen asks the capture MiSnap plugin for the check's sides; the
 * plugin starts the remote deposit capture route, and the picture comes back as Base64.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the plugin with its own component, as the engine host attaches it
class CaptureMisnapPluginTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val tracker = ForegroundActivityTracker(app)
    /**
     * The routes of both modules in one set, so the same set serves the plugin and the
     * RouteService in the second test.
     */
    private val routes: Set<Route<*>> =
        MisnapRemoteDepositCaptureModule_ProvideRoutesFactory.provideRoutes(MisnapRemoteDepositCaptureModule()) +
            FlutterRemoteDepositModule_ProvideRoutesFactory.provideRoutes(FlutterRemoteDepositModule())
    private lateinit var host: ActivityController<NortariaFlutterFragmentActivity>

    /** Injects the plugin as DaggerAppComponent.injectNortariaCaptureMisnapPlugin does; the host's token service is not asked here. */
    private val component = object : FlutterMisnapComponent, FlutterTokenComponent {
        // Uses the generated members injector to set the tracker and routes, the same fields the
        // app's component fills.
        override fun inject(nortariaCaptureMisnapPlugin: NortariaCaptureMisnapPlugin) {
            NortariaCaptureMisnapPlugin_MembersInjector.injectForegroundActivityTracker(nortariaCaptureMisnapPlugin, tracker)
            NortariaCaptureMisnapPlugin_MembersInjector.injectRoutes(nortariaCaptureMisnapPlugin, routes)
        }

        override fun inject(nortariaTokenServicePlugin: NortariaTokenServicePlugin) {}
    }

    private class Reply : MethodChannel.Result {
        var answered = false
        var answer: Any? = null
        /**
         * answered is kept apart from answer, so a null success still counts as a reply.
         */
        override fun success(result: Any?) { answered = true; answer = result }
        override fun notImplemented() { answered = true; answer = "notImplemented" }
    }

    @Before
    fun setUp() {
        // Cleared so no component left in the shared holder by an earlier test in the same JVM is
        // used.
        ComponentHolder.components.clear() // components of app starts in earlier tests of this JVM
        // Added before the host is set up, so the component is already in the holder while the
        // host is created.
        ComponentHolder.components.add(component)
        // setup takes the host through create, start and resume.
        host = Robolectric.buildActivity(NortariaFlutterFragmentActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        // The host is destroyed before its component is taken out of the holder.
        host.destroy()
        ComponentHolder.components.remove(component)
    }

    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 500 rounds of 10 ms, about five seconds.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Calls [method] on the plugin's channel and returns the capture screen that it starts. */
    private fun ask(method: String, reply: Reply): IntentForResult {
        // The method is called with no arguments, and reply gets the answer.
        host.get().binaryMessenger.invokeMethod("channels.nortaria.com/capture_misnap", method, null, reply)
        var started: IntentForResult? = null
        // nextStartedActivityForResult removes the intent it returns, so later checks do not see
        // it again.
        idleUntil { shadowOf(host.get()).nextStartedActivityForResult?.also { started = it } != null }
        return started!!
    }

    /** The capture screen's answer reaches the host, which then comes back to the front. */
    private fun answer(started: IntentForResult, resultCode: Int, data: android.content.Intent?) {
        // The host is paused, then given the result, then resumed, as it would be when the capture
        // screen above it finishes.
        host.pause()
        shadowOf(host.get()).receiveResult(started.intent, resultCode, data)
        host.resume()
    }

    @Test
    fun frontIsCapturedAndBackLeftEmptyWhenTheCaptureIsLeft() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // Camera 0 faces front; camera 1 faces back and has its sensor turned a quarter turn.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        // A device camera reports its JPEG quality and picture format; Robolectric's leaves them out until they are set
        Camera.open(1).apply { parameters = parameters.apply { jpegQuality = 90; pictureFormat = ImageFormat.JPEG } }.release()
        Camera.open(0).release()

        val front = Reply()
        val started = ask("getFrontImage", front)
        assertEquals(MisnapCaptureActivity::class.java.name, started.intent.component!!.className)
        assertEquals(CheckImage.CHECK_FRONT, started.intent.extras!!.toArgs<RemoteDepositCaptureArgs>()!!.checkImage)

        // The capture screen opens the back camera on its preview; the camera hands it the picture
        val capture = Robolectric.buildActivity(MisnapCaptureActivity::class.java, started.intent).setup()
        val preview = capture.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as SurfaceView
        shadowOf(preview).fakeSurfaceHolder.callbacks.toList().forEach { it.surfaceCreated(preview.holder) }
        // The back camera (id 1) is opened, not the front camera listed first.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        // The sensor's quarter turn reaches the camera's pictures as well as its preview
        assertEquals("90", Camera.open(1).run { parameters.get("rotation").also { release() } })
        assertEquals("Front", capture.get().title)
        // The bytes are passed through as they are and compared with the decoded reply at the end.
        val jpeg = byteArrayOf(-1, -40, -1, -32, 0, 16, -1, -39)
        // A captured picture sets the result and finishes the capture screen.
        capture.get().onJpegCaptured(jpeg)
        assertTrue(capture.get().isFinishing)

        // The capture screen's own result code and intent are played back to the host.
        answer(started, shadowOf(capture.get()).resultCode, shadowOf(capture.get()).resultIntent)
        idleUntil { front.answered }
        // The reply is the picture's bytes as Base64 text.
        assertArrayEquals(jpeg, Base64.decode(front.answer as String, Base64.DEFAULT))

        val back = Reply()
        val startedBack = ask("getBackImage", back)
        assertEquals(CheckImage.CHECK_BACK, startedBack.intent.extras!!.toArgs<RemoteDepositCaptureArgs>()!!.checkImage)
        // A cancel with no data makes the plugin answer null, not leave the call unanswered.
        answer(startedBack, Activity.RESULT_CANCELED, null)
        idleUntil { back.answered }
        assertNull(back.answer)

        val other = Reply()
        host.get().binaryMessenger.invokeMethod("channels.nortaria.com/capture_misnap", "getSignature", null, other)
        // Checked without idling, so an unknown method is answered at once.
        assertEquals("notImplemented", other.answer)
    }

    @Test
    fun remoteDepositRouteOpensTheFlutterDepositScreen() {
        val routeService = RouteService(tracker, routes, host.get())
        // runBlocking waits for launch to return; the started activity is then looked for on the
        // host.
        runBlocking { routeService.launch(StartRemoteDepositAction("RDCV2", "42")) }
        // peekNextStartedActivity leaves the intent queued for the line that follows.
        idleUntil { shadowOf(host.get()).peekNextStartedActivity() != null }

        // The new host is only created from the intent, not set up, which is enough to read its
        // routes.
        val started = Robolectric.buildActivity(NortariaFlutterFragmentActivity::class.java,
            shadowOf(host.get()).nextStartedActivity).get()
        // The deposit ID "42" ends the Flutter route path.
        assertEquals(listOf("/task/remoteDeposit/deposit/42"), started.routes)
    }
}
