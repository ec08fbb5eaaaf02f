/*
 * Defines the read-only properties of a user status and the builder used to create or copy one.
 * builder() returns an AutoValue_UserStatus.Builder whose build() requires all eleven properties,
 * and newBuilder() lets a caller derive a changed copy from an existing status.
 */
package com.nortaria.android.user.data.model;

public abstract class UserStatus {

    /**
     * Returns a builder with nothing set; calling build() before setting every property throws
     * IllegalStateException naming the missing ones.
     */
    public static Builder builder() {
        return new AutoValue_UserStatus.Builder();
    }

    /**
     * In AutoValue_UserStatus, the returned builder starts from this status's values, so unchanged
     * properties carry over.
     */
    public abstract Builder newBuilder();

    public abstract String lastUsername();
    public abstract PinEnrollment pinEnrollment();
    public abstract BiometricPermission biometricPermission();
    public abstract boolean hasSetBioPermissionFromSettings();
    public abstract boolean hasSetPinPermissionFromSettings();
    public abstract int biometricDeniedCount();
    public abstract int pinDeniedCount();
    public abstract int pinFailureCount();
    public abstract boolean showDigitalIdOnboarding();
    public abstract int loginCountForLastDigitalIdOnboarding();
    public abstract int loginCount();


    /**
     * Each setter returns the builder for chaining; in AutoValue_UserStatus.Builder, the String
     * and enum setters throw NullPointerException on null.
     */
    public abstract static class Builder {
        public abstract Builder lastUsername(String lastUsername);
        public abstract Builder pinEnrollment(PinEnrollment pinEnrollment);
        public abstract Builder biometricPermission(BiometricPermission biometricPermission);
        public abstract Builder hasSetBioPermissionFromSettings(boolean hasSetBioPermissionFromSettings);
        public abstract Builder hasSetPinPermissionFromSettings(boolean hasSetPinPermissionFromSettings);
        public abstract Builder biometricDeniedCount(int biometricDeniedCount);
        public abstract Builder pinDeniedCount(int pinDeniedCount);
        public abstract Builder pinFailureCount(int pinFailureCount);
        public abstract Builder showDigitalIdOnboarding(boolean showDigitalIdOnboarding);
        public abstract Builder loginCountForLastDigitalIdOnboarding(int loginCountForLastDigitalIdOnboarding);
        public abstract Builder loginCount(int loginCount);
        public abstract UserStatus build();
    }
}
