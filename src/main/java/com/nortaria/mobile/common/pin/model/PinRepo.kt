/*
 * Stores one PIN in an Iron store and counts failed attempts through the user repository; six or
 * more failures mean locked. Verification is an exact string match and returns false when nothing
 * is read. Clearing the PIN also resets the failure count.
 */
package com.nortaria.mobile.common.pin.model

import com.nortaria.android.user.data.UserRepository

import iron.Iron

import javax.inject.Inject

class PinRepo @Inject constructor(private val pinIron: Iron<String>, private val userRepository: UserRepository) {
    companion object {
        private const val PIN_FAILURE_LOCK_COUNT = 6
    }

    fun savePin(pin: String) {
        pinIron.write(pin)
    }

    fun verifyPin(pin: String): Boolean {
        return pinIron.read()?.equals(pin) ?: false
    }

    fun hasPin() = pinIron.exists()

    fun pinLocked(): Boolean {
        return userRepository.userStatus().pinFailureCount() >= PIN_FAILURE_LOCK_COUNT
    }

    fun incrementPinFailureCount() {
        userRepository.incrementPinFailureCount()
    }

    fun resetPinFailureCount() {
        userRepository.resetPinFailureCount()
    }

    fun clearPin() {
        userRepository.resetPinFailureCount()
        pinIron.delete()
    }
}
