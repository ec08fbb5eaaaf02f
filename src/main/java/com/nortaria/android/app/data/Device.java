/*
 * Abstract value type with two flags. builder returns the single concrete Builder, whose build
 * throws IllegalStateException unless both setters were called.
 */
package com.nortaria.android.app.data;

public abstract class Device {

    public abstract boolean isTablet();

    public abstract boolean hasEnrolledFingerprints();

    public static Builder builder() {
        return new AutoValue_Device.Builder();
    }

    public abstract static class Builder {

        public abstract Builder isTablet(boolean isTablet);

        public abstract Builder hasEnrolledFingerprints(boolean hasEnrolledFingerprints);

        public abstract Device build();
    }
}
