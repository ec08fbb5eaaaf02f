/*
 * Hosts DigitalIdOnboardingFragment in the window's content view, sliding it in from the bottom.
 */
package com.nortaria.android.digitalid.onboarding

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.nortaria.iris.R
import com.nortaria.mobile.common.activity.BaseOrbActivity

class DigitalIdOnboardingActivity : BaseOrbActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // onCreate runs.
        setDelaySystemAlert(true)
        super.onCreate(savedInstanceState)

        // Portrait is forced only on devices below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Reuses a fragment the manager already holds under TAG, otherwise creates a new one.
        val fragment =
            supportFragmentManager.findFragmentByTag(DigitalIdOnboardingFragment.TAG)
                ?: DigitalIdOnboardingFragment()

        supportFragmentManager.beginTransaction()
            .apply {
                // The fragment slides in from the bottom; 0 gives the replaced content no exit
                // animation.
                setCustomAnimations(
                    R.anim.iris_bottom_sheet_slide_in,
                    0
                )
                replace(android.R.id.content, fragment)
                commit()
            }
    }
}
