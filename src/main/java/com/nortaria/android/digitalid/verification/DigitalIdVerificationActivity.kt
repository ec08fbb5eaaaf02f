/*
 * Hosts the digital ID verification bottom sheet for the request carried in the launching intent's
 * payload. It reuses a sheet already registered under its tag, or creates one from the payload's
 * requestId. The activity finishes when there is no payload or when it pauses.
 */
package com.nortaria.android.digitalid.verification

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.message.getPayloadFromIntent

class DigitalIdVerificationActivity : BaseOrbActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is forced only below API 26 (O); on newer versions the orientation is not
        // changed here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        val payload = getPayloadFromIntent(intent)

        if (payload != null) {
            val fragment =
                (supportFragmentManager.findFragmentByTag(DigitalIdVerificationFragment.DIGITAL_ID_VERIFICATION_BOTTOM_SHEET_FRAGMENT) as? DigitalIdVerificationFragment)
                    ?: DigitalIdVerificationFragment.newInstance(payload.requestId)

            if (!fragment.isAdded) {
                fragment.show(supportFragmentManager, DigitalIdVerificationFragment.DIGITAL_ID_VERIFICATION_BOTTOM_SHEET_FRAGMENT)
            }
        } else {
            finish()
        }
    }

    /**
     * Leaving the foreground ends the whole flow rather than keeping the sheet for later.
     */
    override fun onPause() {
        super.onPause()
        finish()
    }

}
