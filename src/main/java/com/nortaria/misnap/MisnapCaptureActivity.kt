/*
 * Runs one check capture through the imported camera controller. onCreate picks the title from the
 * side in the launch extras and builds the controller and a full-screen SurfaceView whose holder
 * callbacks drive the camera: it is opened and previewing once the surface exists, and stopped and
 * released when the surface goes. A tap asks for a picture, and the JPEG comes back through
 * onJpegCaptured, which sets the result and finishes.
 */
package com.nortaria.misnap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.SurfaceHolder
import android.view.SurfaceView

import com.lanlazo.misnap.camera.CameraControl
import com.lanlazo.misnap.camera.CameraController
import com.lanlazo.misnap.camera.CameraHelper
import com.lanlazo.misnap.camera.JpegSink
import com.lanlazo.misnap.params.CameraParamMgr
import com.nortaria.android.navigation.two.Route.Companion.toArgs
import com.nortaria.mobile.orb.R
import com.nortaria.rdc.action.CheckImage
import com.nortaria.rdc.service.RemoteDepositCaptureArgs

/**
 * Shows the back camera's preview, titled with the side of the check asked for; a tap takes the
 * picture, which goes back to the caller as a Base64 JPEG under EXTRA_IMAGE. Leaving without a
 * picture cancels.
 */
class MisnapCaptureActivity : Activity(), SurfaceHolder.Callback, JpegSink {
    private lateinit var camera: CameraControl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras or a missing side give null, which the next line treats as the front.
        val side = intent.extras?.toArgs<RemoteDepositCaptureArgs>()?.checkImage
        setTitle(if (side == CheckImage.CHECK_BACK) R.string.widget_remotedeposit_check_back else R.string.widget_remotedeposit_check_front)
        camera = CameraController(this, CameraParamMgr(0))
        val preview = SurfaceView(this)
        preview.holder.addCallback(this)
        preview.setOnClickListener {
            // The camera is open only between surfaceCreated and surfaceDestroyed, so taps outside
            // that window are ignored.
            if (camera.isOpened) camera.takePicture(this)
        }
        setContentView(preview)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera.open()
        camera.setPreviewDisplay(holder)
        CameraHelper.applyRotation(this, camera, camera.cameraId)
        camera.startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (camera.isOpened) camera.stopPreview()
        camera.release()
    }

    override fun onJpegCaptured(jpeg: ByteArray) {
        // Base64.DEFAULT breaks the text into lines. Finishing without this call leaves the
        // default RESULT_CANCELED, which the route's contract turns into null.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_IMAGE, Base64.encodeToString(jpeg, Base64.DEFAULT)))
        finish()
    }

    companion object {
        /**
         * CaptureContract reads the image back under this same key.
         */
        const val EXTRA_IMAGE = "com.nortaria.misnap.IMAGE"
    }
}
