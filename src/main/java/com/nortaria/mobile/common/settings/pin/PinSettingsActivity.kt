/*
 * Runs the PIN settings screen, which has a switch that turns the PIN on or off and a reset
 * button. Taps become PinSettingsAction values passed to the view model through dispatch. States
 * from viewModel.subscribe() are rendered in arrival order inside lifecycleScope. Each state
 * either updates the switch, tooltip and reset button, launches PIN enrollment, shows a reset
 * confirmation dialog, or finishes the activity. Enrollment returns through onActivityResult as
 * PromptComplete, which closes the loop back to the view model.
 */
package com.nortaria.mobile.common.settings.pin

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.fragment.dialogs.NortariaDialog
import com.nortaria.mobile.common.util.setBackgroundColors
import com.nortaria.mobile.common.util.setThumbColor
import com.nortaria.mobile.common.util.setTrackColors
import com.nortaria.mobile.orb.R

import kotlinx.coroutines.launch

class PinSettingsActivity : BaseOrbActivity() {

	/**
	 * Looked up on first use; ViewModelProviders hands back the same instance when the activity is
	 * recreated, so state outlives rotation.
	 */
	private val viewModel: PinSettingsActivityViewModel by lazy {
		ViewModelProviders.of(this).get(PinSettingsActivityViewModel::class.java)
	}

	/**
	 * Kept as a field so renderEnabled and renderDisabled can detach and reattach this exact
	 * listener around their own changes to the switch.
	 */
	val onSwitchCheckedListener = CompoundButton.OnCheckedChangeListener { _, checked ->
		viewModel.dispatch(PinSettingsAction.PinTogglePressed(checked))
	}

	val onResetClickedListener = View.OnClickListener {
		viewModel.dispatch(PinSettingsAction.ResetPressed)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Tablets are locked to landscape and other devices to portrait, chosen by a resource
		// boolean.
		requestedOrientation = if (resources.getBoolean(R.bool.is_tablet_device)) {
			ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
		}
		else {
			ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}
		setContentView(R.layout.pin_settings)

		supportActionBar?.setDisplayHomeAsUpEnabled(true)

		if (resources.getBoolean(R.bool.has_toolbar_background_image)) {
			supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.logo_toolbar))
			window.statusBarColor = ContextCompat.getColor(this, R.color.customStatusBarBackground)
		}

		// Style the switch with the custom snapshot colors
		val pinEnabledSwitch = findViewById<Switch>(R.id.pin_settings_switch)
		pinEnabledSwitch.setTrackColors(R.color.snapshot_settings_switch_track_checked, R.color.snapshot_settings_switch_track_unchecked)
		pinEnabledSwitch.setThumbColor(R.color.snapshot_settings_switch_thumb)
		pinEnabledSwitch.setBackgroundColors(R.color.snapshot_settings_switch_background_checked, R.color.snapshot_settings_switch_background_unchecked)

		findViewById<Switch>(R.id.pin_settings_switch).setOnCheckedChangeListener(onSwitchCheckedListener)
		findViewById<TextView>(R.id.pin_settings_reset_button).setOnClickListener(onResetClickedListener)

		// Collects states for as long as the activity's lifecycle scope lives, rendering each one
		// in the order received.
		lifecycleScope.launch {
			var restoring = savedInstanceState != null
			for (state in viewModel.subscribe()) {
				// After recreation, a first state of Prompting is dropped so showPinEnroll is not
				// called a second time. For example, if the user rotates during enrollment, the
				// first state is Prompting, it is skipped and restoring becomes false, so every
				// later state renders normally.
				if (restoring && state is PinSettingsState.Prompting) {
					restoring = false
					continue
				}
				// Any other first state also clears the flag, so only the very first state can
				// ever be skipped.
				restoring = false
				state.render()
			}
		}
	}

	/**
	 * Maps each state to exactly one UI effect; Exit closes the screen.
	 */
	private fun PinSettingsState.render() {
		when (this) {
			is PinSettingsState.Enabled           -> renderEnabled()
			is PinSettingsState.Disabled          -> renderDisabled()
			is PinSettingsState.Prompting         -> promptPin()
			is PinSettingsState.ConfirmingReset   -> promptResetConfirmation()
			is PinSettingsState.Exit              -> finish()
		}
	}

	private fun renderEnabled() {
		// Detached first so setting isChecked does not fire onSwitchCheckedListener and dispatch a
		// PinTogglePressed for a change the view model itself caused.
		findViewById<Switch>(R.id.pin_settings_switch).setOnCheckedChangeListener(null)
		findViewById<Switch>(R.id.pin_settings_switch).isChecked = true
		findViewById<Switch>(R.id.pin_settings_switch).setOnCheckedChangeListener(onSwitchCheckedListener)

		findViewById<TextView>(R.id.pin_settings_tooltip).setText(R.string.pin_settings_tooltip_enabled)
		// Reset is offered only while a PIN is enabled; renderDisabled hides it with GONE.
		findViewById<TextView>(R.id.pin_settings_reset_button).visibility = View.VISIBLE
	}

	private fun renderDisabled() {
		findViewById<Switch>(R.id.pin_settings_switch).setOnCheckedChangeListener(null)
		findViewById<Switch>(R.id.pin_settings_switch).isChecked = false
		findViewById<Switch>(R.id.pin_settings_switch).setOnCheckedChangeListener(onSwitchCheckedListener)

		findViewById<TextView>(R.id.pin_settings_tooltip).setText(R.string.pin_settings_tooltip_disabled)
		findViewById<TextView>(R.id.pin_settings_reset_button).visibility = View.GONE
	}

	private fun promptPin() {
		// The outcome comes back through onActivityResult under PIN_ENROLL_REQUEST_CODE.
		Navigator.showPinEnroll(this, PIN_ENROLL_REQUEST_CODE)
	}

	private fun promptResetConfirmation() {
		// A dialog already added under this tag, such as one restored after recreation, is reused
		// so a second one is not stacked on top.
		val existing = supportFragmentManager.findFragmentByTag(PIN_RESET_DIALOG_TAG) as? NortariaDialog
		val dialog = existing ?: NortariaDialog.newInstance(
				getString(R.string.pin_settings_reset_dialog_title),
				getString(R.string.pin_settings_reset_dialog_description),
				getString(R.string.pin_settings_reset_dialog_confirm),
				getString(R.string.pin_settings_reset_dialog_cancel),
				null,
				false,
				null,
				false,
				true)
		// Set on both reused and new dialogs so that clicks reach the current activity's view
		// model.
		dialog.setDialogClickListener { which, _ ->
			when (which) {
				// 1: confirm button, 2: cancel button
				1 -> viewModel.dispatch(PinSettingsAction.ResetConfirmed)
				2 -> viewModel.dispatch(PinSettingsAction.ResetCanceled)
			}
		}
		// A reused dialog is already showing, so only a newly built one is shown.
		if (existing == null) {
			dialog.show(supportFragmentManager, PIN_RESET_DIALOG_TAG)
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			// resultCode and data are ignored, so any return from enrollment dispatches
			// PromptComplete and the view model decides the next state.
			PIN_ENROLL_REQUEST_CODE -> viewModel.dispatch(PinSettingsAction.PromptComplete)
			else                    -> super.onActivityResult(requestCode, resultCode, data)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			// The up button goes through the view model instead of finishing here; the screen
			// closes only when an Exit state is rendered.
			viewModel.dispatch(PinSettingsAction.BackPressed)
			return true
		}

		return super.onOptionsItemSelected(item)
	}

	companion object {
		/**
		 * Identifies the enrollment result in onActivityResult; every other request code goes to
		 * super.
		 */
		private const val PIN_ENROLL_REQUEST_CODE = 10101

		private const val PIN_RESET_DIALOG_TAG = "PIN_RESET_DIALOG_TAG"
	}
}
