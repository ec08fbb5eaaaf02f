/*
 * Checks two cameras that stand in for the device camera. ImageCamera serves a named drawable as
 * NV21 preview frames and as a JPEG picture. ReplayCamera posts a ShutdownEvent on the default
 * EventBus when it has no frames to replay. Preview frames only arrive as the Robolectric main
 * looper clock is advanced, so the test idles the looper between starting and stopping the
 * preview.
 */
package com.lanlazo.misnap.camera

import android.app.Application
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import com.lanlazo.misnap.events.ShutdownEvent
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The image cameras stand in for the device camera with a given picture. */
@RunWith(RobolectricTestRunner::class)
class CaptureCameraTest {
    /**
     * Used as the context that the cameras look their drawables up in.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun imageCameraServesADrawableAsPreviewFramesAndPicture() {
        // source 100 and format 200: a drawable, looked up by name
        val camera: CameraControl = ImageCamera(app, "checking_account_scaled", 100, 200, false, 0)
        // Opening loads the drawable; the sizes and facing below are only checked after this call.
        camera.open()
        assertTrue(camera.isOpened)
        // Preview and picture sizes both come from the one image, so they are equal.
        assertEquals(CameraSize(96, 60), camera.params.previewSize)
        assertEquals(CameraSize(96, 60), camera.params.pictureSize)
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, camera.facingStrategy.facing)
        // The fifth argument picks the front-facing strategy when true and the back-facing one
        // when false.
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT,
            ImageCamera(app, "checking_account_scaled", 100, 200, true, 0).facingStrategy.facing)

        val frames = mutableListOf<ByteArray>()
        camera.setPreviewDisplay(SurfaceView(app).holder)
        camera.setPreviewListener { frames.add(it) }
        camera.startPreview()
        // One second of looper time at one frame each half second gives 2 frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        camera.stopPreview()
        // A second idle second after stopPreview adds no frames, so the count stays at 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // one NV21 frame each half second: a full Y plane and a quarter-size VU plane twice over
        assertEquals(2, frames.size)
        // 96 * 60 = 5760 bytes of Y plus 2880 bytes of interleaved VU gives 8640 bytes.
        assertEquals(96 * 60 * 3 / 2, frames[0].size)

        var jpeg: ByteArray? = null
        camera.takePicture { jpeg = it }
        // The picture is a real JPEG, because BitmapFactory returns null for bytes that it cannot
        // decode.
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg!!.size))
        camera.release()

        // An unknown drawable leaves the camera unopened instead of making open throw.
        assertFalse(ImageCamera(app, "no_such_drawable", 100, 200, false, 0).apply { open() }.isOpened)
    }

    /**
     * Collects every ShutdownEvent that the bus delivers, so the test can check that there was
     * only one.
     */
    class Shutdowns {
        val events = mutableListOf<ShutdownEvent>()

        @Subscribe
        fun onShutdown(event: ShutdownEvent) {
            events.add(event)
        }
    }

    @Test
    fun replayCameraShutsDownWhenItRunsOutOfFrames() {
        val shutdowns = Shutdowns()
        // Registered before open, because the event is posted while open runs.
        EventBus.getDefault().register(shutdowns)
        try {
            ReplayCamera(app, "no_frames", 100, 0, false, 0).open()
        } finally {
            // Unregistered in finally so the shared default bus keeps no subscriber from this
            // test.
            EventBus.getDefault().unregister(shutdowns)
        }
        // single() also fails if the camera posted more than one shutdown.
        assertEquals(5, shutdowns.events.single().resultCode)
        assertEquals("RESULT_ERROR_REPLAY_FINISHED", shutdowns.events.single().reason)
    }
}
