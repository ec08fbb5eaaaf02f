/*
 * Binds the biometric opt-in screen to its presenter. The three buttons send Skip, Enroll and
 * Acknowledge events, and render shows one of two view groups based on the model state and logs an
 * analytics event.
 */
package com.nortaria.android.biometrics

import android.content.Context
import android.view.View
import com.nortaria.analytics.Analytics
import com.nortaria.android.biometrics.BiometricOptInPresenter.Event
import com.nortaria.android.biometrics.BiometricOptInPresenter.Model
import com.nortaria.android.presentation.AbstractUiBinder
import com.nortaria.mobile.orb.databinding.BiometricOptInActivityBinding

class BiometricOptInUiBinder(
    private val binding: BiometricOptInActivityBinding,
    private val context: Context,
) : AbstractUiBinder<BiometricOptInPresenter.Model, BiometricOptInPresenter.Event>() {

    /**
     * Listeners are attached once, at construction, so each click sends exactly one event to the
     * presenter for as long as this binder lives.
     */
    init {
        binding.skip.setOnClickListener { send(Event.Skip) }
        binding.enroll.setOnClickListener { send(Event.Enroll) }
        binding.acknowledge.setOnClickListener { send(Event.Acknowledge) }
    }

    override fun render(model: Model, previousModel: Model?) {
        when (val state = model.state) {
            is Model.State.Opting -> {
                binding.optingGroup.visibility = View.VISIBLE
                binding.acknowledgingGroup.visibility = View.GONE

                // previousModel is not checked, so this event is logged on every render in the
                // Opting state, not only when the state first changes.
                Analytics.logEvent(context, "biometricOptInPrompt", "custom_event")
            }
            is Model.State.Acknowledging -> {
                binding.optingGroup.visibility = View.GONE
                binding.acknowledgingGroup.visibility = View.VISIBLE

                Analytics.logEvent(context, "bioMetricPromptOn", "custom_event")
            }
        }
    }
}
