/*
 * A remote deposit capture route backed by MisnapCaptureActivity. Its contract forwards the
 * caller's bundle as the activity's extras, where the side of the check is read, and turns the
 * activity's result back into the Base64 image string.
 */
package com.nortaria.misnap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.nortaria.rdc.service.RemoteDepositCaptureRoute

/**
 * Captures one side of a check in MisnapCaptureActivity; the result is the picture as a Base64
 * JPEG, or null when the capture was left.
 */
class MisnapRemoteDepositCaptureRoute : RemoteDepositCaptureRoute(CaptureContract()) {
    class CaptureContract : ActivityResultContract<Bundle, String?>() {
        override fun createIntent(context: Context, input: Bundle): Intent =
            Intent(context, MisnapCaptureActivity::class.java).putExtras(input)

        /**
         * Anything but RESULT_OK, or an OK result without the extra, gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? =
            if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(MisnapCaptureActivity.EXTRA_IMAGE) else null
    }
}
