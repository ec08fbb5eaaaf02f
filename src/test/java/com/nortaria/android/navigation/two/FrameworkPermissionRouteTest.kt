/*
 * Tests PermissionsManager and RouteService against a real FragmentActivity under Robolectric.
 * Each request runs as a coroutine on Dispatchers.Main, which only moves when the main looper is
 * idled. The finish helper drives the looper, answers the system permission dialog the shadow
 * activity records, and returns the result. Denial is told apart by the rationale flag: with no
 * rationale to show, a denial is reported as permanent.
 */
package com.nortaria.android.navigation.two

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.nortaria.android.app.navigation.NavigationModule
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A permission request goes through the route that RouteService picks from the app's routes. */
@RunWith(RobolectricTestRunner::class)
class FrameworkPermissionRouteTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private lateinit var routeService: RouteService
    private lateinit var manager: PermissionsManager
    /**
     * Given both to RouteService and to PermissionsManager, and passed to the lifecycle helpers in
     * the last test.
     */
    private val tracker = ForegroundActivityTracker(app)
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity controller.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java)

    @Before
    fun setUp() {
        controller.create()
        activity = controller.get()
        // Built between create and start, so anything it registers on the activity result registry
        // is in place before the activity is started.
        routeService = RouteService(tracker, NavigationModule().routes(), activity, activity.activityResultRegistry)
        controller.start().resume()
        // The manager is built after resume, with the activity already in the foreground.
        manager = PermissionsManager(activity, activity.lifecycle, tracker, routeService)
    }

    /**
     * GlobalScope.async on the main dispatcher only starts the block; nothing runs until finish
     * idles the looper.
     */
    private fun <T> runOnMain(block: suspend () -> T): Deferred<T> =
        GlobalScope.async(Dispatchers.Main) { block() }

    /** Runs the main looper until the request ends, answering the system dialog with [answer]. */
    private fun <T> Deferred<T>.finish(answer: ((String) -> Int)? = null): T {
        // Runs at most 1000 rounds of idling with a 10 ms sleep each, so it gives up after about
        // ten seconds.
        var answered = false
        // Taken before the loop, so a permission request left from an earlier call is not answered
        // again.
        val before = shadowOf(activity).lastRequestedPermission
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            val request = shadowOf(activity).lastRequestedPermission
            // Only the first new request is answered; later rounds just keep idling until the
            // coroutine completes.
            if (answer != null && request != null && request !== before && !answered) {
                answered = true
                // Each requested permission is mapped through answer in order, e.g.
                // checkSelfPermission gives DENIED for an ungranted permission.
                activity.onRequestPermissionsResult(
                    request.requestCode, request.requestedPermissions,
                    request.requestedPermissions.map(answer).toIntArray())
            }
            // getCompleted rethrows the exception of a coroutine that failed, which is how an
            // expected exception reaches the test.
            if (isCompleted) return getCompleted()
            Thread.sleep(10)
        }
        throw AssertionError("the request never finished")
    }

    @Test
    fun grantedRequestReportsGranted() {
        val result = runOnMain { manager.requestPermission(Manifest.permission.CAMERA) }
            .finish { PackageManager.PERMISSION_GRANTED }

        assertEquals(RequestResult.GRANTED, result)
    }

    @Test
    fun deniedRequestIsDeniedOrPermanentByTheRationale() {
        // Nothing is granted, so checkSelfPermission answers DENIED, and with no rationale to show
        // the result is PERMANENTLY_DENIED.
        val permanent = runOnMain { manager.requestPermission(Manifest.permission.CAMERA) }
            .finish { app.checkSelfPermission(it) }
        assertEquals(RequestResult.PERMANENTLY_DENIED, permanent)

        // Once the rationale flag is set, the same denial is reported as DENIED and the check asks
        // for a rationale.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val denied = runOnMain { manager.requestPermission(Manifest.permission.CAMERA) }
            .finish { app.checkSelfPermission(it) }
        assertEquals(RequestResult.DENIED, denied)
        assertEquals(CheckResult.DENIED_SHOW_RATIONALE,
            runOnMain { manager.checkPermission(Manifest.permission.CAMERA) }.finish())
    }

    @Test
    fun alreadyGrantedPermissionsAnswerWithoutAsking() {
        // The grant makes checkSelfPermission report CAMERA as granted from here on.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

        assertEquals(CheckResult.GRANTED, runOnMain { manager.checkPermission(Manifest.permission.CAMERA) }.finish())
        val results = runOnMain {
            manager.requestPermissions(listOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION))
        }.finish { app.checkSelfPermission(it) }
        assertEquals(RequestResult.GRANTED, results[Manifest.permission.CAMERA])
        assertEquals(RequestResult.PERMANENTLY_DENIED, results[Manifest.permission.ACCESS_FINE_LOCATION])
    }

    @Test(expected = IllegalArgumentException::class)
    fun anActionWithoutARouteIsRefused() {
        // An action that none of the app's routes accept fails the coroutine with
        // IllegalArgumentException, which finish rethrows.
        runOnMain { routeService.launchForResult<Any, Any>(Any()) }.finish()
    }

    @Test
    fun aPausedActivityIsStillTheOneTheCreatedAndStartedHelpersGet() {
        // After pause the lifecycle is back at STARTED, so the helpers still get this activity.
        controller.pause()
        assertSame(activity, runOnMain { activity.lifecycle.withStarted(tracker) { it } }.finish())
        assertSame(activity, runOnMain { activity.lifecycle.whenCreated(tracker) { it } }.finish())
    }
}
