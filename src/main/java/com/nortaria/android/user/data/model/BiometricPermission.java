package com.nortaria.android.user.data.model;

/**
 * Whether the user has granted biometric login permission.
 */
public enum BiometricPermission {
    /**
     * The two possible states of biometric login permission.
     */
    GRANTED,
    DENIED
}
