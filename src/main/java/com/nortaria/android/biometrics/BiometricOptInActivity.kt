/*
 * Shows the biometric opt-in screen by injecting a presenter provider, binding the inflated layout
 * to the presenter through the UI binder, and closing itself when the presenter emits Finish. Both
 * the event loop and the binding run in coroutines launched once the activity has started.
 */
package com.nortaria.android.biometrics

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.nortaria.android.presentation.bindTo
import com.nortaria.android.viewmodel.presenters
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.databinding.BiometricOptInActivityBinding
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch

class BiometricOptInActivity : BaseOrbActivity() {
  @Inject lateinit var biometricOptInPresenterProvider: Provider<BiometricOptInPresenter>

  override fun onCreate(savedInstanceState: Bundle?) {
    // Set before super.onCreate so the setting is already in place when the base class's onCreate
    // runs.
    setDelaySystemAlert(true)
    super.onCreate(savedInstanceState)
    requestedOrientation =
      if (resources.getBoolean(com.nortaria.mobile.orb.R.bool.is_tablet_device)) {
        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
      } else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // Inject dependencies
    (application as MainApplication).component.inject(this)

    // Get the presenter and the view binding
    val presenter by presenters { biometricOptInPresenterProvider.get() }
    val viewBinding = BiometricOptInActivityBinding.inflate(layoutInflater)
    setContentView(viewBinding.root)

    // launchWhenStarted pauses these loops while the activity is below the started state and
    // cancels them when it is destroyed.
    lifecycleScope.launchWhenStarted {
      launch {
        for (event in presenter.viewEvents) {
          when (event) {
            BiometricOptInPresenter.ViewEvent.Finish -> finish()
          }
        }
      }

      launch { BiometricOptInUiBinder(binding = viewBinding, context = this@BiometricOptInActivity).bindTo(presenter) }
    }
  }
}
