/*
 * Maps a UserStatus to and from one SharedPreferences file, using one key per field and a default,
 * set at construction, for every key that is missing. load reads all eleven keys into a new
 * UserStatus, and save writes all eleven from one UserStatus in a single editor and applies it.
 * The store keeps no copy of the status, so each load reflects the current contents of the
 * preferences, including values just saved with apply.
 */
package com.nortaria.android.user.data;

import android.content.SharedPreferences;

import com.nortaria.android.user.data.model.BiometricPermission;
import com.nortaria.android.user.data.model.PinEnrollment;
import com.nortaria.android.user.data.model.UserStatus;

public final class UserStatusStore {
    /**
     * The file this store reads and writes; it may be encrypted or plain, and the store handles
     * both the same way.
     */
    private final SharedPreferences preferences;
    /**
     * Each default below is what load returns for its field when the key is absent, as in a new or
     * cleared file.
     */
    private final String defaultLastUsername;
    private final PinEnrollment defaultPinEnrollment;
    private final BiometricPermission defaultBiometricPermission;
    private final boolean defaultHasSetBioPermissionFromSettings;
    private final boolean defaultHasSetPinPermissionFromSettings;
    private final int defaultBiometricDeniedCount;
    private final int defaultPinDeniedCount;
    private final int defaultPinFailureCount;
    private final boolean defaultShowDigitalIdOnBoarding;
    private final int defaultLoginCountForLastDigitalIdOnboarding;
    private final int defaultLoginCount;

    /**
     * These key strings are the stored format: renaming one leaves its old value unread, and load
     * returns the default instead. The migration in UserRepository relies on the encrypted and
     * legacy files sharing these keys.
     */
    private static final String KEY_LAST_USERNAME = "last_username";
    private static final String KEY_PIN_ENROLLMENT = "pin_enrollment";
    private static final String KEY_BIOMETRIC_PERMISSION = "biometric_permission";
    private static final String KEY_HAS_SET_BIO_PERMISSION_FROM_SETTINGS = "has_set_bio_permission_from_settings";
    private static final String KEY_HAS_SET_PIN_PERMISSION_FROM_SETTINGS = "has_set_pin_permission_from_settings";
    private static final String KEY_BIOMETRIC_DENIED_COUNT = "biometric_denied_count";
    private static final String KEY_PIN_DENIED_COUNT = "pin_denied_count";
    private static final String KEY_PIN_FAILURE_COUNT = "pin_failure_count";
    private static final String KEY_SHOW_DIGITAL_ID_ONBOARDING = "show_digital_id_onboarding";
    private static final String KEY_LOGIN_COUNT_FOR_LAST_DIGITAL_ID_ONBOARDING = "login_count_for_last_digital_id_onboarding";
    private static final String KEY_LOGIN_COUNT = "login_count";

    /**
     * Package-private, so only code in this package builds stores. Arguments must follow the
     * parameter order exactly, because several neighbours share a type and a swap would still
     * compile.
     */
    UserStatusStore(
        SharedPreferences sharedPreferences,
        String defaultLastUsername,
        PinEnrollment defaultPinEnrollment,
        BiometricPermission defaultBiometricPermission,
        boolean defaultHasSetBioPermissionFromSettings,
        boolean defaultHasSetPinPermissionFromSettings,
        int defaultBiometricDeniedCount,
        int defaultPinDeniedCount,
        int defaultPinFailureCount,
        boolean defaultShowDigitalIdOnboarding,
        int defaultLoginCountForLastDigitalIdOnboarding,
        int defaultLoginCount
    ) {
        this.preferences = sharedPreferences;
        this.defaultLastUsername = defaultLastUsername;
        this.defaultPinEnrollment = defaultPinEnrollment;
        this.defaultBiometricPermission = defaultBiometricPermission;
        this.defaultHasSetBioPermissionFromSettings = defaultHasSetBioPermissionFromSettings;
        this.defaultHasSetPinPermissionFromSettings = defaultHasSetPinPermissionFromSettings;
        this.defaultBiometricDeniedCount = defaultBiometricDeniedCount;
        this.defaultPinDeniedCount = defaultPinDeniedCount;
        this.defaultPinFailureCount = defaultPinFailureCount;
        this.defaultShowDigitalIdOnBoarding = defaultShowDigitalIdOnboarding;
        this.defaultLoginCountForLastDigitalIdOnboarding = defaultLoginCountForLastDigitalIdOnboarding;
        this.defaultLoginCount = defaultLoginCount;
    }

    /**
     * Each read falls back to the configured default when its key is missing, so a fresh file
     * yields a status made entirely of defaults.
     */
    public UserStatus load() {
        return UserStatus.builder()
            .lastUsername(preferences.getString(KEY_LAST_USERNAME, defaultLastUsername))
            .pinEnrollment(PinEnrollment.valueOf(preferences.getString(KEY_PIN_ENROLLMENT, defaultPinEnrollment.name())))
            .biometricPermission(BiometricPermission.valueOf(preferences.getString(KEY_BIOMETRIC_PERMISSION, defaultBiometricPermission.name())))
            .hasSetBioPermissionFromSettings(preferences.getBoolean(KEY_HAS_SET_BIO_PERMISSION_FROM_SETTINGS, defaultHasSetBioPermissionFromSettings))
            .hasSetPinPermissionFromSettings(preferences.getBoolean(KEY_HAS_SET_PIN_PERMISSION_FROM_SETTINGS, defaultHasSetPinPermissionFromSettings))
            .biometricDeniedCount(preferences.getInt(KEY_BIOMETRIC_DENIED_COUNT, defaultBiometricDeniedCount))
            .pinDeniedCount(preferences.getInt(KEY_PIN_DENIED_COUNT, defaultPinDeniedCount))
            .pinFailureCount(preferences.getInt(KEY_PIN_FAILURE_COUNT, defaultPinFailureCount))
            .showDigitalIdOnboarding(preferences.getBoolean(KEY_SHOW_DIGITAL_ID_ONBOARDING, defaultShowDigitalIdOnBoarding))
            .loginCountForLastDigitalIdOnboarding(preferences.getInt(KEY_LOGIN_COUNT_FOR_LAST_DIGITAL_ID_ONBOARDING, defaultLoginCountForLastDigitalIdOnboarding))
            .loginCount(preferences.getInt(KEY_LOGIN_COUNT, defaultLoginCount))
            .build();
    }

    /**
     * Writes every field, so a save replaces the whole record instead of merging. apply updates
     * the in-memory preferences at once and writes to disk in the background, so a load right
     * after sees the new values.
     */
    public void save(UserStatus userStatus) {
        SharedPreferences.Editor editor = preferences.edit();
        editor
            .putString(KEY_LAST_USERNAME, userStatus.lastUsername())
            .putString(KEY_PIN_ENROLLMENT, userStatus.pinEnrollment().name())
            .putString(KEY_BIOMETRIC_PERMISSION, userStatus.biometricPermission().name())
            .putBoolean(KEY_HAS_SET_BIO_PERMISSION_FROM_SETTINGS, userStatus.hasSetBioPermissionFromSettings())
            .putBoolean(KEY_HAS_SET_PIN_PERMISSION_FROM_SETTINGS, userStatus.hasSetPinPermissionFromSettings())
            .putInt(KEY_BIOMETRIC_DENIED_COUNT, userStatus.biometricDeniedCount())
            .putInt(KEY_BIOMETRIC_DENIED_COUNT, userStatus.biometricDeniedCount())
            .putInt(KEY_PIN_DENIED_COUNT, userStatus.pinDeniedCount())
            .putInt(KEY_PIN_FAILURE_COUNT, userStatus.pinFailureCount())
            .putBoolean(KEY_SHOW_DIGITAL_ID_ONBOARDING, userStatus.showDigitalIdOnboarding())
            .putInt(KEY_LOGIN_COUNT_FOR_LAST_DIGITAL_ID_ONBOARDING, userStatus.loginCountForLastDigitalIdOnboarding())
            .putInt(KEY_LOGIN_COUNT, userStatus.loginCount())
            .apply();
    }
}
