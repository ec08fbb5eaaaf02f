/*
 * Offers PIN enrollment. It binds PinOptInActivityViewModel to the layout. When the view model's
 * enroll action fires, it opens PIN enrollment for a result; its skip action finishes the screen.
 * A non-OK result from enrollment re-enables the buttons and keeps the screen open, and any other
 * result finishes it. It also tints the lock animation's "Branded Dot" layers with the primary
 * color, or a substitute color.
 */
package com.nortaria.mobile.common.pin.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.nortaria.android.app.navigation.Navigator
import com.nortaria.mobile.common.pin.viewmodel.PinOptInActivityViewModel
import com.nortaria.mobile.orb.MainApplication
import com.nortaria.mobile.orb.R
import com.nortaria.mobile.orb.databinding.PinOptInActivityBinding

class PinOptInActivity : AppCompatActivity() {
    companion object {
        /**
         * Passed to PIN enrollment and checked again in onActivityResult to recognize its result.
         */
        const val REQUEST_CODE_PIN_OPT_IN_PROMPT = 10101
    }

    /**
     * Lazy, so the view model is fetched only once the activity exists. ViewModelProviders returns
     * the same instance across configuration changes.
     */
    private val pinOptInActivityViewModel: PinOptInActivityViewModel by lazy {
        ViewModelProviders.of(this).get(PinOptInActivityViewModel::class.java)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets lock to sensor landscape and other devices to portrait, chosen by the
        // is_tablet_device resource.
        requestedOrientation = if (resources.getBoolean(R.bool.is_tablet_device)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }

        (application as MainApplication).component.inject(this)
        setContentView(R.layout.pin_opt_in_activity)

        val binding: PinOptInActivityBinding = DataBindingUtil.setContentView(this, R.layout.pin_opt_in_activity)
        binding.pinOptInActivityViewModel = pinOptInActivityViewModel
        // Without a lifecycle owner, LiveData referenced in the layout bindings would not update
        // the views.
        binding.lifecycleOwner = this

        pinOptInActivityViewModel.pinOptInEnrollAction.observe(this, Observer {
            Navigator.showPinEnroll(this, REQUEST_CODE_PIN_OPT_IN_PROMPT)
        })

        pinOptInActivityViewModel.pinOptInSkipAction.observe(this, Observer {
            finish()
        })

        // The comparison is between resolved color ints, so the swap happens whenever primaryColor
        // resolves to the same value as darkBlack.
        var pinLockColor = ResourcesCompat.getColor(resources, R.color.primaryColor, null)
        if (pinLockColor == ResourcesCompat.getColor(resources, R.color.darkBlack, null)) {
            pinLockColor = ResourcesCompat.getColor(resources, R.color.whiteTwo, null)
        }

        // The ** wildcard applies the filter to every layer under Branded Dot. The safe call skips
        // tinting when the binding has no animation view.
        binding.pinLockAnimation?.addValueCallback(KeyPath("Branded Dot", "**"), LottieProperty.COLOR_FILTER) {
            return@addValueCallback PorterDuffColorFilter(pinLockColor, PorterDuff.Mode.SRC_ATOP)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a non-OK result for this request keeps the screen open, with the buttons re-enabled
        // so the user can press them again.
        if (requestCode == REQUEST_CODE_PIN_OPT_IN_PROMPT && resultCode != RESULT_OK) {
            pinOptInActivityViewModel.enableButtons()
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
        // Reached for a successful enrollment and for any other request code.
        finish()
    }
}
