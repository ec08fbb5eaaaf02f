/*
 * Holds one immutable snapshot of a user's login and onboarding status in eleven final fields.
 * Those fields are set once through a private constructor, which only the nested Builder's build()
 * calls. Callers get a Builder either empty through UserStatus.builder() or pre-filled from an
 * existing instance through newBuilder(), set properties on it, then call build(), which refuses
 * to create an instance while any property is unset. The setters for the three object properties
 * reject null at once, so equals, hashCode and toString can use those references without null
 * checks.
 */
package com.nortaria.android.user.data.model;

final class AutoValue_UserStatus extends UserStatus {

    /**
     * None of the three reference fields can be null after construction, because both the setters
     * and build() reject null; the primitive fields hold the unboxed builder values.
     */
    private final String lastUsername;
    private final PinEnrollment pinEnrollment;
    private final BiometricPermission biometricPermission;
    private final boolean hasSetBioPermissionFromSettings;
    private final boolean hasSetPinPermissionFromSettings;
    private final int biometricDeniedCount;
    private final int pinDeniedCount;
    private final int pinFailureCount;
    private final boolean showDigitalIdOnboarding;
    private final int loginCountForLastDigitalIdOnboarding;
    private final int loginCount;

    /**
     * Stores its arguments without validation; the caller must pass non-null references, which
     * build() ensures by checking every property first.
     */
    private AutoValue_UserStatus(
            String lastUsername,
            PinEnrollment pinEnrollment,
            BiometricPermission biometricPermission,
            boolean hasSetBioPermissionFromSettings,
            boolean hasSetPinPermissionFromSettings,
            int biometricDeniedCount,
            int pinDeniedCount,
            int pinFailureCount,
            boolean showDigitalIdOnboarding,
            int loginCountForLastDigitalIdOnboarding,
            int loginCount) {
        this.lastUsername = lastUsername;
        this.pinEnrollment = pinEnrollment;
        this.biometricPermission = biometricPermission;
        this.hasSetBioPermissionFromSettings = hasSetBioPermissionFromSettings;
        this.hasSetPinPermissionFromSettings = hasSetPinPermissionFromSettings;
        this.biometricDeniedCount = biometricDeniedCount;
        this.pinDeniedCount = pinDeniedCount;
        this.pinFailureCount = pinFailureCount;
        this.showDigitalIdOnboarding = showDigitalIdOnboarding;
        this.loginCountForLastDigitalIdOnboarding = loginCountForLastDigitalIdOnboarding;
        this.loginCount = loginCount;
    }

    @Override
    public String lastUsername() {
        return lastUsername;
    }

    @Override
    public PinEnrollment pinEnrollment() {
        return pinEnrollment;
    }

    @Override
    public BiometricPermission biometricPermission() {
        return biometricPermission;
    }

    @Override
    public boolean hasSetBioPermissionFromSettings() {
        return hasSetBioPermissionFromSettings;
    }

    @Override
    public boolean hasSetPinPermissionFromSettings() {
        return hasSetPinPermissionFromSettings;
    }

    @Override
    public int biometricDeniedCount() {
        return biometricDeniedCount;
    }

    @Override
    public int pinDeniedCount() {
        return pinDeniedCount;
    }

    @Override
    public int pinFailureCount() {
        return pinFailureCount;
    }

    @Override
    public boolean showDigitalIdOnboarding() {
        return showDigitalIdOnboarding;
    }

    @Override
    public int loginCountForLastDigitalIdOnboarding() {
        return loginCountForLastDigitalIdOnboarding;
    }

    @Override
    public int loginCount() {
        return loginCount;
    }

    /**
     * The output contains all eleven values, with lastUsername written verbatim, so any log that
     * prints an instance also records the username.
     */
    @Override
    public String toString() {
        return "UserStatus{"
                + "lastUsername=" + lastUsername + ", "
                + "pinEnrollment=" + pinEnrollment + ", "
                + "biometricPermission=" + biometricPermission + ", "
                + "hasSetBioPermissionFromSettings=" + hasSetBioPermissionFromSettings + ", "
                + "hasSetPinPermissionFromSettings=" + hasSetPinPermissionFromSettings + ", "
                + "biometricDeniedCount=" + biometricDeniedCount + ", "
                + "pinDeniedCount=" + pinDeniedCount + ", "
                + "pinFailureCount=" + pinFailureCount + ", "
                + "showDigitalIdOnboarding=" + showDigitalIdOnboarding + ", "
                + "loginCountForLastDigitalIdOnboarding=" + loginCountForLastDigitalIdOnboarding + ", "
                + "loginCount=" + loginCount
                + "}";
    }

    /**
     * Accepts any UserStatus, not just this class, and compares through the other object's
     * accessors: references with equals(), booleans and ints with ==. A null argument fails the
     * instanceof test and returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserStatus) {
            UserStatus that = (UserStatus) o;
            // this.lastUsername is never null here, so calling equals on it cannot throw; the
            // other side's values are whatever its accessors return.
            return (this.lastUsername.equals(that.lastUsername()))
                    && (this.pinEnrollment.equals(that.pinEnrollment()))
                    && (this.biometricPermission.equals(that.biometricPermission()))
                    && (this.hasSetBioPermissionFromSettings == that.hasSetBioPermissionFromSettings())
                    && (this.hasSetPinPermissionFromSettings == that.hasSetPinPermissionFromSettings())
                    && (this.biometricDeniedCount == that.biometricDeniedCount())
                    && (this.pinDeniedCount == that.pinDeniedCount())
                    && (this.pinFailureCount == that.pinFailureCount())
                    && (this.showDigitalIdOnboarding == that.showDigitalIdOnboarding())
                    && (this.loginCountForLastDigitalIdOnboarding == that.loginCountForLastDigitalIdOnboarding())
                    && (this.loginCount == that.loginCount());
        }
        return false;
    }

    /**
     * Folds in each property in declaration order: multiply the running value by 1000003, then XOR
     * in the property's hash. Booleans map to 1231 or 1237, as Boolean.hashCode does, and ints are
     * used directly; overflow simply wraps. For a lastUsername of "a" (hash 97), the first step
     * gives 1 * 1000003 = 1000003, and 1000003 ^ 97 = 999970. Two instances of this class that are
     * equal hash alike, because both methods use the same eleven properties.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= lastUsername.hashCode();
        h$ *= 1000003;
        h$ ^= pinEnrollment.hashCode();
        h$ *= 1000003;
        h$ ^= biometricPermission.hashCode();
        h$ *= 1000003;
        h$ ^= hasSetBioPermissionFromSettings ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= hasSetPinPermissionFromSettings ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= biometricDeniedCount;
        h$ *= 1000003;
        h$ ^= pinDeniedCount;
        h$ *= 1000003;
        h$ ^= pinFailureCount;
        h$ *= 1000003;
        h$ ^= showDigitalIdOnboarding ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= loginCountForLastDigitalIdOnboarding;
        h$ *= 1000003;
        h$ ^= loginCount;
        return h$;
    }

    /**
     * Returns a Builder already holding all eleven values, so build() succeeds straight away and
     * the caller sets only what changes. For example,
     * status.newBuilder().loginCount(status.loginCount() + 1).build() yields a new instance and
     * leaves status unchanged.
     */
    @Override
    public UserStatus.Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Uses boxed Boolean and Integer fields so that null can mean "not yet set". A primitive would
     * default to false or 0, and build() could not tell a missing value from a real one. The
     * builder is mutable and build() does not reset it, so one builder can produce several
     * instances.
     */
    static final class Builder extends UserStatus.Builder {
        private String lastUsername;
        private PinEnrollment pinEnrollment;
        private BiometricPermission biometricPermission;
        private Boolean hasSetBioPermissionFromSettings;
        private Boolean hasSetPinPermissionFromSettings;
        private Integer biometricDeniedCount;
        private Integer pinDeniedCount;
        private Integer pinFailureCount;
        private Boolean showDigitalIdOnboarding;
        private Integer loginCountForLastDigitalIdOnboarding;
        private Integer loginCount;
        /**
         * Starts with every property unset; UserStatus.builder() creates builders this way.
         */
        Builder() {
        }
        /**
         * Copies each accessor value from source, boxing the primitives, so no field is left unset
         * and build() can run without further calls.
         */
        private Builder(UserStatus source) {
            this.lastUsername = source.lastUsername();
            this.pinEnrollment = source.pinEnrollment();
            this.biometricPermission = source.biometricPermission();
            this.hasSetBioPermissionFromSettings = source.hasSetBioPermissionFromSettings();
            this.hasSetPinPermissionFromSettings = source.hasSetPinPermissionFromSettings();
            this.biometricDeniedCount = source.biometricDeniedCount();
            this.pinDeniedCount = source.pinDeniedCount();
            this.pinFailureCount = source.pinFailureCount();
            this.showDigitalIdOnboarding = source.showDigitalIdOnboarding();
            this.loginCountForLastDigitalIdOnboarding = source.loginCountForLastDigitalIdOnboarding();
            this.loginCount = source.loginCount();
        }
        /**
         * Throws NullPointerException at once on null, so passing null can never clear a value
         * that was set earlier.
         */
        @Override
        public UserStatus.Builder lastUsername(String lastUsername) {
            if (lastUsername == null) {
                throw new NullPointerException("Null lastUsername");
            }
            this.lastUsername = lastUsername;
            return this;
        }
        @Override
        public UserStatus.Builder pinEnrollment(PinEnrollment pinEnrollment) {
            if (pinEnrollment == null) {
                throw new NullPointerException("Null pinEnrollment");
            }
            this.pinEnrollment = pinEnrollment;
            return this;
        }
        @Override
        public UserStatus.Builder biometricPermission(BiometricPermission biometricPermission) {
            if (biometricPermission == null) {
                throw new NullPointerException("Null biometricPermission");
            }
            this.biometricPermission = biometricPermission;
            return this;
        }
        /**
         * Primitive parameters cannot be null, so this setter and the other primitive setters
         * below need no check.
         */
        @Override
        public UserStatus.Builder hasSetBioPermissionFromSettings(boolean hasSetBioPermissionFromSettings) {
            this.hasSetBioPermissionFromSettings = hasSetBioPermissionFromSettings;
            return this;
        }
        @Override
        public UserStatus.Builder hasSetPinPermissionFromSettings(boolean hasSetPinPermissionFromSettings) {
            this.hasSetPinPermissionFromSettings = hasSetPinPermissionFromSettings;
            return this;
        }
        /**
         * Any int is accepted here and in the other count setters, including negatives; no range
         * is enforced.
         */
        @Override
        public UserStatus.Builder biometricDeniedCount(int biometricDeniedCount) {
            this.biometricDeniedCount = biometricDeniedCount;
            return this;
        }
        @Override
        public UserStatus.Builder pinDeniedCount(int pinDeniedCount) {
            this.pinDeniedCount = pinDeniedCount;
            return this;
        }
        @Override
        public UserStatus.Builder pinFailureCount(int pinFailureCount) {
            this.pinFailureCount = pinFailureCount;
            return this;
        }
        @Override
        public UserStatus.Builder showDigitalIdOnboarding(boolean showDigitalIdOnboarding) {
            this.showDigitalIdOnboarding = showDigitalIdOnboarding;
            return this;
        }
        @Override
        public UserStatus.Builder loginCountForLastDigitalIdOnboarding(int loginCountForLastDigitalIdOnboarding) {
            this.loginCountForLastDigitalIdOnboarding = loginCountForLastDigitalIdOnboarding;
            return this;
        }
        @Override
        public UserStatus.Builder loginCount(int loginCount) {
            this.loginCount = loginCount;
            return this;
        }
        /**
         * Checks every property and collects the names of all missing ones before failing, so one
         * IllegalStateException reports them together. For example, a builder with only
         * lastUsername set fails with "Missing required properties: pinEnrollment
         * biometricPermission ..." listing the other ten.
         */
        @Override
        public UserStatus build() {
            String missing = "";
            if (this.lastUsername == null) {
                missing += " lastUsername";
            }
            if (this.pinEnrollment == null) {
                missing += " pinEnrollment";
            }
            if (this.biometricPermission == null) {
                missing += " biometricPermission";
            }
            if (this.hasSetBioPermissionFromSettings == null) {
                missing += " hasSetBioPermissionFromSettings";
            }
            if (this.hasSetPinPermissionFromSettings == null) {
                missing += " hasSetPinPermissionFromSettings";
            }
            if (this.biometricDeniedCount == null) {
                missing += " biometricDeniedCount";
            }
            if (this.pinDeniedCount == null) {
                missing += " pinDeniedCount";
            }
            if (this.pinFailureCount == null) {
                missing += " pinFailureCount";
            }
            if (this.showDigitalIdOnboarding == null) {
                missing += " showDigitalIdOnboarding";
            }
            if (this.loginCountForLastDigitalIdOnboarding == null) {
                missing += " loginCountForLastDigitalIdOnboarding";
            }
            if (this.loginCount == null) {
                missing += " loginCount";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The boxed Boolean and Integer fields are unboxed here; the checks above mean this
            // unboxing cannot throw NullPointerException.
            return new AutoValue_UserStatus(
                    this.lastUsername,
                    this.pinEnrollment,
                    this.biometricPermission,
                    this.hasSetBioPermissionFromSettings,
                    this.hasSetPinPermissionFromSettings,
                    this.biometricDeniedCount,
                    this.pinDeniedCount,
                    this.pinFailureCount,
                    this.showDigitalIdOnboarding,
                    this.loginCountForLastDigitalIdOnboarding,
                    this.loginCount);
        }
    }

}
