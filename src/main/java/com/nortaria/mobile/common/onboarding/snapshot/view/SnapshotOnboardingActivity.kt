/*
 * Shows a two-step snapshot onboarding screen driven by a view model: a prompt with enable and
 * later buttons, then an animated confirmation with one OK button. The activity observes the view
 * model's UI state, renders the matching step and passes every button tap back to the view model.
 * A separate dismiss event finishes the activity. Orientation is locked to sensor landscape on
 * tablets and to portrait otherwise.
 */
package com.nortaria.mobile.common.onboarding.snapshot.view

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.onboarding.snapshot.viewmodel.SnapshotOnboardingActivityUIState
import com.nortaria.mobile.common.onboarding.snapshot.viewmodel.SnapshotOnboardingActivityViewModel
import com.nortaria.mobile.common.ui.fadeAndChange
import com.nortaria.mobile.orb.R
import kotlinx.android.synthetic.main.snapshot_onboarding_activity.*

class SnapshotOnboardingActivity : BaseOrbActivity() {

    // ViewModelProviders returns the same instance across configuration changes, so the current
    // step survives rotation.
    private val snapshotOnboardingActivityViewModel by lazy {
        ViewModelProviders.of(this).get(SnapshotOnboardingActivityViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setDelaySystemAlert(true)
        super.onCreate(savedInstanceState)
        requestedOrientation = when {
            resources.getBoolean(R.bool.is_tablet_device) -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.snapshot_onboarding_activity)
        // LiveData delivers the latest state when the activity starts, so after recreation the
        // matching render method runs again and rebinds text and listeners.
        snapshotOnboardingActivityViewModel.snapshotOnboardingActivityUIState.observe(this, Observer {
            when (it) {
                is SnapshotOnboardingActivityUIState.Prompt -> renderPromptState()
                is SnapshotOnboardingActivityUIState.Confirmation -> renderConfirmationState()
            }
        })
        // Any value on the dismiss event closes the screen; its payload is ignored.
        snapshotOnboardingActivityViewModel.dismissAction.observe(this, Observer { finish() })
    }

    private fun renderPromptState() {
        snapshot_onboarding_image.setImageResource(R.drawable.ic_snapshot_illustration)
        // Listeners are bound only while the prompt is rendered; the confirmation step later
        // replaces the enable button's listener.
        snapshot_onboarding_later_button.setOnClickListener {
            snapshotOnboardingActivityViewModel.clickMaybeLaterButton()
        }
        snapshot_onboarding_enable_button.setOnClickListener {
            snapshotOnboardingActivityViewModel.clickEnableSnapshotButton()
        }
        snapshot_onboarding_title.text = getString(R.string.snapshot_onboarding_prompt_title)
        snapshot_onboarding_body.text = getString(R.string.snapshot_onboarding_prompt_body)
        snapshot_onboarding_secondary_text.text = getString(R.string.snapshot_onboarding_prompt_secondary_text)
    }

    private fun renderConfirmationState() {
        fadeAndChange(snapshot_onboarding_image) {
            snapshot_onboarding_image.setImageResource(R.drawable.ic_onboarding_check)
        }
        fadeAndChange(snapshot_onboarding_title) {
            snapshot_onboarding_title.text = getString(R.string.snapshot_onboarding_confirmation_title)
        }
        fadeAndChange(snapshot_onboarding_body) {
            snapshot_onboarding_body.text = getString(R.string.snapshot_onboarding_confirmation_body)

        }
        fadeAndChange(snapshot_onboarding_secondary_text) {
            snapshot_onboarding_secondary_text.text = getString(R.string.snapshot_onboarding_confirmation_secondary_text)
        }

        // The later button is only faded out over 200 ms, not given new text or a new listener.
        snapshot_onboarding_later_button.animate().alpha(0f).setDuration(200)
        fadeAndChange(snapshot_onboarding_enable_button) {
            snapshot_onboarding_enable_button.text = getString(R.string.snapshot_onboarding_confirmation_button_ok)
            // The enable button now acts as the OK button, so a tap confirms instead of enabling.
            snapshot_onboarding_enable_button.setOnClickListener {
                snapshotOnboardingActivityViewModel.clickOkButton()
            }
        }
    }


}
