/*
 * Shows the digital ID settings screen. It gets its presenter from the application component
 * through a PresenterViewModel and inflates the layout binding. While the activity is started, it
 * runs two coroutines side by side. One reads the presenter's view events in order and turns each
 * one into finishing the screen or opening another screen through Navigator. The other hands the
 * binding to a DigitalIdSettingsUiBinder and binds it to the same presenter.
 */
package com.nortaria.mobile.common.settings.digitalid

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.android.notifications.NotificationManager
import com.nortaria.android.presentation.bindTo
import com.nortaria.android.viewmodel.PresenterViewModel
import com.nortaria.android.viewmodel.PresenterViewModelFactory
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.databinding.DigitalIdSettingsActivityBinding
import kotlinx.coroutines.launch

class DigitalIdSettingsActivity : BaseOrbActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Dagger
    val presenter: Lazy<DigitalIdSettingsPresenter> = (application as MainApplication).component.let {
      // Injection runs on the component before its presenter factory is used, all inside the same
      // let block.
      it.inject(this)
      val presenterFactory = it.digitalIdSettingsFactory()
      // A presenter is created with a NotificationManager for this activity every time onCreate
      // runs. The viewModels factory only uses it when no PresenterViewModel exists yet for this
      // activity.
      val viewModelFactory = PresenterViewModelFactory(
        presenterFactory.create(NotificationManager(this, this))
      )
      val viewModel: PresenterViewModel by viewModels { viewModelFactory }
      // Reading viewModel.presenter here resolves the viewModels delegate right away. lazyOf then
      // just wraps the value that already exists.
      lazyOf(viewModel.presenter as DigitalIdSettingsPresenter)
    }

    val binding = DigitalIdSettingsActivityBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The block runs only while the lifecycle is at least STARTED, and both child coroutines are
    // cancelled along with lifecycleScope.
    lifecycleScope.launchWhenStarted {
      launch {
        // The loop suspends between events and only ends when viewEvents does. Each event is
        // handled to completion before the next one is read.
        for (viewEvent in presenter.value.viewEvents) {
          when (viewEvent) {
            DigitalIdSettingsPresenter.ViewEvent.Finish -> finish()
            DigitalIdSettingsPresenter.ViewEvent.ShowOnboarding -> openDigitalIdOnboarding()
            is DigitalIdSettingsPresenter.ViewEvent.ShowVerification -> openDigitalIdVerification(viewEvent.requestId)
            DigitalIdSettingsPresenter.ViewEvent.ShowReportFraudMessageCenter -> openMessageCenter()
            is DigitalIdSettingsPresenter.ViewEvent.ShowReportFraudPhoneNumber -> openDialer(viewEvent.phoneNumber)
          }
        }
      }

      // This needs its own launch. Otherwise the event loop above would suspend forever and the UI
      // would never get bound.
      launch {
        val uiBinder = DigitalIdSettingsUiBinder(binding, this@DigitalIdSettingsActivity, this@DigitalIdSettingsActivity)
        uiBinder.bindTo(presenter.value)
      }
    }
  }

  private fun openDigitalIdOnboarding() {
    Navigator.showDigitalIdOnboarding(this)
  }

  private fun openDigitalIdVerification(requestId: String) {
    Navigator.showDigitalIdVerification(this, requestId)
  }

  private fun openMessageCenter() {
    Navigator.showMessageCenter(this)
  }

  private fun openDialer(phoneNumber: String) {
    Navigator.openDialer(this, phoneNumber)
  }
}
