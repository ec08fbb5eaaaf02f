/*
 * Models the PIN settings screen as a small state machine: callers dispatch actions, a coroutine
 * reduces them one at a time against the latest state, and the result is broadcast to subscribers.
 * The starting state comes from whether the PIN repository already holds a PIN, so injection must
 * finish before that check. Actions that end a prompt or confirm a reset re-read or change the
 * repository and record that the PIN choice was made from settings.
 */
package com.nortaria.mobile.common.settings.pin

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.nortaria.android.user.data.UserRepository
import com.nortaria.mobile.common.pin.model.PinRepo
import com.nortaria.mobile.orb.MainApplication
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class PinSettingsActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val userRepository: UserRepository
    /**
     * A default Channel has no buffer, so each send waits until the reducer loop takes the action;
     * dispatch wraps the send in its own coroutine so callers never suspend.
     */
    private val actionHandler = Channel<PinSettingsAction>()
    /**
     * Conflated broadcast keeps only the newest state, so a new subscriber gets the current state
     * at once and may skip states it was too slow to read.
     */
    private val stateMachine = ConflatedBroadcastChannel<PinSettingsState>()

    @Inject
    lateinit var pinRepo: PinRepo

    init {
        userRepository = UserRepository.getInstance(application.baseContext)

        (application as MainApplication).component.inject(this)

        // pinRepo is lateinit and is only set by the injection call just above, so this line must
        // stay after it.
        stateMachine.trySend(if (pinRepo.hasPin()) PinSettingsState.Enabled else PinSettingsState.Disabled)

        viewModelScope.launch {
            // Reduce each dispatched action against the current state, one at a time
            for (action in actionHandler) {
                reduce(stateMachine.value, action)
            }
        }
    }

    fun dispatch(action: PinSettingsAction): Job = viewModelScope.launch {
        actionHandler.send(action)
    }

    /**
     * Each call opens a separate subscription channel that the caller must cancel when done.
     */
    fun subscribe(): ReceiveChannel<PinSettingsState> = stateMachine.openSubscription()

    private suspend fun reduce(previousState: PinSettingsState, action: PinSettingsAction) {
        // Using when as an expression, forced by the trailing run, makes the compiler reject a
        // missing PinSettingsAction branch.
        when (action) {
            is PinSettingsAction.BackPressed -> stateMachine.send(PinSettingsState.Exit)
            is PinSettingsAction.ResetPressed -> stateMachine.send(PinSettingsState.Prompting)
            is PinSettingsAction.PromptComplete -> {
                // The repository is checked again rather than assuming success, so a prompt that
                // ended without saving a PIN leads to Disabled.
                if (pinRepo.hasPin()) {
                    userRepository.hasSetPinPermissionFromSettings(true)
                    stateMachine.send(PinSettingsState.Enabled)
                } else {
                    stateMachine.send(PinSettingsState.Disabled)
                }
            }
            is PinSettingsAction.PinTogglePressed -> {
                if (action.enabled) {
                    stateMachine.send(PinSettingsState.Prompting)
                } else {
                    // Turning the toggle off only asks for confirmation; the PIN is cleared later,
                    // on ResetConfirmed.
                    stateMachine.send(PinSettingsState.ConfirmingReset)
                }
            }
            is PinSettingsAction.ResetConfirmed -> {
                // The PIN is cleared before Disabled is sent, so subscribers never see Disabled
                // while a PIN still exists.
                pinRepo.clearPin()
                userRepository.hasSetPinPermissionFromSettings(true)
                stateMachine.send(PinSettingsState.Disabled)
            }
            is PinSettingsAction.ResetCanceled -> stateMachine.send(PinSettingsState.Enabled)
        }.run { }
    }
}
