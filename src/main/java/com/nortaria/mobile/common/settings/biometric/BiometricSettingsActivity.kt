/*
 * Shows a switch and a modify button for biometric sign-in, and hands all logic to
 * BiometricSettingsActivityViewModel. User input becomes BiometricAction values sent through
 * dispatch. A coroutine reads the view model's state subscription and passes each state to render.
 * That state drives the switch, the tooltip text and analytics, or it opens system settings or
 * finishes the screen. The switch listener is detached while the code sets the switch, so only
 * user taps reach the view model.
 */
package com.nortaria.mobile.common.settings.biometric

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.nortaria.analytics.Analytics
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.activity.BaseOrbActivity
import com.nortaria.mobile.common.util.setBackgroundColors
import com.nortaria.mobile.common.util.setThumbColor
import com.nortaria.mobile.common.util.setTrackColors
import com.nortaria.mobile.orb.R

import kotlinx.coroutines.launch

class BiometricSettingsActivity : BaseOrbActivity() {
    /**
     * The view model is fetched lazily on first use. The same instance is returned after a
     * configuration change, so its state outlives a recreated activity.
     */
    private val viewModel: BiometricSettingsActivityViewModel by lazy {
        ViewModelProviders.of(this).get(BiometricSettingsActivityViewModel::class.java)
    }

    /**
     * This is kept as a field so that renderEnabled and renderDisabled can detach and reattach
     * this exact listener.
     */
    private val onSwitchCheckedListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.dispatch(BiometricAction.BiometricTogglePressed(checked))
    }

    private val onModifyClickedListener = View.OnClickListener {
        viewModel.dispatch(BiometricAction.ModifyPressed)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.biometric_settings)

        // Tablets are held in landscape and may flip with the sensor. Other devices are locked to
        // portrait.
        requestedOrientation =
            if (resources.getBoolean(R.bool.is_tablet_device)) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The logo toolbar and custom status bar colour are applied only when this resource flag
        // is true.
        if (resources.getBoolean(R.bool.has_toolbar_background_image)) {
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.logo_toolbar))
            window.statusBarColor = ContextCompat.getColor(this, R.color.customStatusBarBackground)
        }         

        findViewById<Switch>(R.id.biometric_settings_switch).apply {
            setTrackColors(R.color.snapshot_settings_switch_track_checked, R.color.snapshot_settings_switch_track_unchecked)
            setThumbColor(R.color.snapshot_settings_switch_thumb)
            setBackgroundColors(R.color.snapshot_settings_switch_background_checked, R.color.snapshot_settings_switch_background_unchecked)
        }

        findViewById<Switch>(R.id.biometric_settings_switch).setOnCheckedChangeListener(onSwitchCheckedListener)
        findViewById<TextView>(R.id.biometric_settings_modify_button).setOnClickListener(onModifyClickedListener)

        // The subscription first delivers the view model's current state, so a new or recreated
        // activity renders at once. The loop then suspends until the next state. It ends when
        // lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            for(state in viewModel.subscribe()) {
                render(state)
            }
        }
    }

    private fun render(state: BiometricSettingsState) {
        // Enabled and Disabled update the views. Modifying opens system settings, and Exit closes
        // the screen.
        when(state) {
            is BiometricSettingsState.Enabled -> renderEnabled()
            is BiometricSettingsState.Disabled -> renderDisabled()
            is BiometricSettingsState.Modifying -> modifyFingerprints()
            is BiometricSettingsState.Exit -> finish()
        }
    }

    private fun renderEnabled() {
        // Without detaching the listener first, setChecked would dispatch a BiometricTogglePressed
        // back to the view model. The view model would then save the permission again and emit the
        // same state once more.
        findViewById<Switch>(R.id.biometric_settings_switch).setOnCheckedChangeListener(null)
        findViewById<Switch>(R.id.biometric_settings_switch).setChecked(true)
        findViewById<Switch>(R.id.biometric_settings_switch).setOnCheckedChangeListener(onSwitchCheckedListener)
        findViewById<TextView>(R.id.biometric_settings_tooltip).setText(R.string.biometric_settings_tooltip_enabled)
        // This is logged on every Enabled render, including the first render and any re-render
        // after recreation.
        Analytics.logEvent(this, "settingsBiometric", "custom_event", true)
    }

    /**
     * This mirrors renderEnabled: the listener is detached around setChecked(false) for the same
     * reason.
     */
    private fun renderDisabled() {
        findViewById<Switch>(R.id.biometric_settings_switch).setOnCheckedChangeListener(null)
        findViewById<Switch>(R.id.biometric_settings_switch).setChecked(false)
        findViewById<Switch>(R.id.biometric_settings_switch).setOnCheckedChangeListener(onSwitchCheckedListener)
        findViewById<TextView>(R.id.biometric_settings_tooltip).setText(R.string.biometric_settings_tooltip_disabled)
        Analytics.logEvent(this, "settingsBiometric", "custom_event", false)
    }

    private fun modifyFingerprints() {
        // API 28 and above go to the fingerprint enrolment launcher. Older versions go to the
        // security settings launcher.
        if (Build.VERSION.SDK_INT >= 28) {
            Navigator.launchFingerprintEnrollSettings(this)
        } else {
            Navigator.launchSecuritySettings(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // The up arrow does not finish the screen directly. It dispatches BackPressed, and the
            // screen closes when the Exit state comes back through render.
            android.R.id.home -> {
                viewModel.dispatch(BiometricAction.BackPressed)
                return true
            }
        }

        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
