/*
 * Immutable Device implementation holding two booleans. Instances come only from the nested
 * Builder, whose build checks that both values were set before calling the private constructor.
 * equals, hashCode and toString are all derived from those two values.
 */
package com.nortaria.android.app.data;

final class AutoValue_Device extends Device {

    private final boolean isTablet;

    private final boolean hasEnrolledFingerprints;

    private AutoValue_Device(
            final boolean isTablet,
            final boolean hasEnrolledFingerprints) {
        this.isTablet = isTablet;
        this.hasEnrolledFingerprints = hasEnrolledFingerprints;
    }

    @Override
    public boolean isTablet() {
        return isTablet;
    }

    @Override
    public boolean hasEnrolledFingerprints() {
        return hasEnrolledFingerprints;
    }

    @Override
    public String toString() {
        return "Device{"
                + "isTablet=" + isTablet + ", "
                + "hasEnrolledFingerprints=" + hasEnrolledFingerprints
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Device through its accessors, so two devices with the same flags
        // are equal whatever their concrete class.
        if (o instanceof Device) {
            Device that = (Device) o;
            return this.isTablet == that.isTablet()
                    && this.hasEnrolledFingerprints == that.hasEnrolledFingerprints();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each property is folded in by a multiply, then an XOR with Boolean.hashCode's values
        // (1231 for true, 1237 for false). With isTablet true, h is 1000003 ^ 1231 = 1001100 after
        // the next step. The following multiply can wrap around in int arithmetic.
        h *= 1000003;
        h ^= isTablet ? 1231 : 1237;
        h *= 1000003;
        h ^= hasEnrolledFingerprints ? 1231 : 1237;
        return h;
    }

    static final class Builder extends Device.Builder {
        /**
         * Boxed so that null means the setter was never called, which build checks for.
         */
        private Boolean isTablet;
        private Boolean hasEnrolledFingerprints;
        Builder() {
        }
        @Override
        public Device.Builder isTablet(final boolean isTablet) {
            this.isTablet = isTablet;
            return this;
        }
        @Override
        public Device.Builder hasEnrolledFingerprints(final boolean hasEnrolledFingerprints) {
            this.hasEnrolledFingerprints = hasEnrolledFingerprints;
            return this;
        }
        @Override
        public Device build() {
            // Each unset property appends its name. With neither property set, the exception
            // message reads "Missing required properties: isTablet hasEnrolledFingerprints".
            String missing = "";
            if (this.isTablet == null) {
                missing += " isTablet";
            }
            if (this.hasEnrolledFingerprints == null) {
                missing += " hasEnrolledFingerprints";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Device(
                    this.isTablet,
                    this.hasEnrolledFingerprints);
        }
    }

}
