/*
 * Hosts the biometric prompt screen. It injects a provider for the presenter and binds a
 * BiometricPromptUiBinder to that presenter once the activity is started. It finishes itself when
 * paused.
 */
package com.nortaria.android.biometrics

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.nortaria.android.presentation.bindTo
import com.nortaria.android.viewmodel.presenters
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.orb.MainApplication
import javax.inject.Inject
import javax.inject.Provider

class BiometricPromptActivity : BaseOrbActivity() {

    @Inject
    lateinit var biometricPromptPresenterProvider: Provider<BiometricPromptPresenter>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Below API 26 the screen is locked to portrait; newer versions keep the default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        (application as MainApplication).component.inject(this)

        // The lambda reads the lateinit provider, which the inject call above fills in, so
        // injection must run before the presenter is first used.
        val presenter: BiometricPromptPresenter by presenters {
            biometricPromptPresenterProvider.get()
        }

        lifecycleScope.launchWhenStarted {
            BiometricPromptUiBinder(this@BiometricPromptActivity).bindTo(presenter)
        }
    }

    // The prompt finishes itself as soon as it leaves the foreground
    override fun onPause() {
        super.onPause()
        finish()
    }
}
