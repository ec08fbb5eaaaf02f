package com.nortaria.android.user.data.model;

/**
 * A value class for storing whether a user has enrolled in PIN login or not.
 */
public enum PinEnrollment {
    /**
     * The two possible states of PIN login enrollment.
     */
    ENROLLED,
    NOT_ENROLLED
}
