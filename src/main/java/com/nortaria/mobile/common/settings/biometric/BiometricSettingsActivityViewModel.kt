/*
 * Turns biometric actions into screen states and stores the user's choice. dispatch queues each
 * action on a channel. One coroutine started in init takes the actions in order and calls reduce
 * with the latest state. reduce writes new states to a conflated broadcast channel that the
 * activity reads through subscribe. The first state comes from the permission stored in the
 * repository.
 */
package com.nortaria.mobile.common.settings.biometric

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.nortaria.android.user.data.UserRepository
import com.nortaria.android.user.data.model.BiometricPermission

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch

class BiometricSettingsActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val userRepository = UserRepository.getInstance(application.baseContext)

    /**
     * This channel is unbuffered, so send suspends until the loop in init takes the action.
     */
    private val actionHandler = Channel<BiometricAction>()
    /**
     * It keeps only the most recent state, and each new subscription receives that value first.
     */
    private val stateMachine = ConflatedBroadcastChannel<BiometricSettingsState>()

    init {
        // GRANTED gives Enabled, and any other permission value gives Disabled.
        stateMachine.trySend(if (userRepository.userStatus().biometricPermission() == BiometricPermission.GRANTED) BiometricSettingsState.Enabled else BiometricSettingsState.Disabled)

        viewModelScope.launch {
            // A single consumer means reduce calls never overlap. Each call reads
            // stateMachine.value at the moment that action is taken.
            for (event in actionHandler) {
                reduce(stateMachine.value, event)
            }
        }
    }

    /**
     * The send runs in a new coroutine, so the caller on the main thread never waits for the loop.
     */
    fun dispatch(action: BiometricAction) = viewModelScope.launch{ actionHandler.send(action) }
    fun subscribe() = stateMachine.openSubscription()

    private suspend fun reduce(previousState: BiometricSettingsState, action: BiometricAction) {
        when(action) {
            is BiometricAction.BackPressed -> stateMachine.send(BiometricSettingsState.Exit)

            is BiometricAction.ModifyPressed -> {
                stateMachine.send(BiometricSettingsState.Modifying)
                // The switch state is held again after the subscriber takes Modifying, so a
                // recreated screen shows the switch instead of opening the settings again.
                stateMachine.send(previousState)
            }

            is BiometricAction.BiometricTogglePressed -> {
                // The permission is written to the repository before the state is sent, so the
                // screen changes only after the choice is stored.
                if (action.enabled) {
                    userRepository.biometricPermission(BiometricPermission.GRANTED)
                    stateMachine.send(BiometricSettingsState.Enabled)
                } else {
                    userRepository.biometricPermission(BiometricPermission.DENIED)
                    stateMachine.send(BiometricSettingsState.Disabled)
                }

                // This is recorded for both directions of the toggle.
                userRepository.hasSetBioPermissionFromSettings(true)
            }
        }
    }
}
