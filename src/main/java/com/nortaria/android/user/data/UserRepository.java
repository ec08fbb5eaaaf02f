/*
 * Keeps one per-process record of the user's sign-in and authentication preferences: last
 * username, PIN enrollment, biometric permission, opt-in denial counters, PIN failures and digital
 * ID onboarding state. It prefers an encrypted preferences file and falls back to the plain legacy
 * file when the encrypted one cannot be opened. When the encrypted file does open, any data left
 * in the legacy file is copied in and the legacy file is wiped. Every mutator loads the full
 * UserStatus from UserStatusStore, changes one field through its builder and saves the whole
 * record back; the should-show methods turn the stored counters and flags into yes/no prompt
 * decisions.
 */
package com.nortaria.android.user.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.nortaria.android.user.data.model.BiometricPermission;
import com.nortaria.android.user.data.model.PinEnrollment;
import com.nortaria.android.user.data.model.UserStatus;
import com.nortaria.mobile.common.util.SharedPreferencesHelper;

import timber.log.Timber;

public final class UserRepository {
    /**
     * Biometric opt-in is offered while the denied count is below this value; with 3, counts 0, 1
     * and 2 still show the prompt, and the third denial stops it.
     */
    private static final int BIO_OPT_IN_RETRY_COUNT = 3;
    /**
     * With 1, the PIN opt-in shows only while no denial has been recorded, and the first
     * incrementPinDeniedCount hides it.
     */
    private static final int PIN_OPT_IN_RETRY_COUNT = 1;
    private static final String USER_STATUS_PREFS_FILE_NAME = "user_status_encrypted";
    // This is just here for the migration of unencrypted data to encrypted
    private static final String LEGACY_USER_STATUS_PREFS_FILE_NAME = "user_status";

    /**
     * Created lazily in getInstance and then kept for the life of the process.
     */
    private static UserRepository instance;
    private final UserStatusStore userStatusStore;

    public static UserRepository getInstance(Context context) {
        if (instance == null) {
            // Only the application context is passed on, whatever kind of context the first caller
            // supplies.
            instance = new UserRepository(context.getApplicationContext());
        }

        return instance;
    }

    @SuppressWarnings("ConstantConditions")
    private UserRepository(Context context) {
        SharedPreferences sharedPreferences = null;
        boolean isUsingLegacyPrefs = false;
        // Any failure while creating the master key or opening the encrypted file is caught and
        // logged, not thrown; sharedPreferences stays null, so the plain file is used below.
        try {
            sharedPreferences =
                EncryptedSharedPreferences.create(
                    USER_STATUS_PREFS_FILE_NAME,
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Exception e) {
            Timber.e(e, "Error creating encrypted SharedPreferences!");
        }

        if (sharedPreferences == null) {
            sharedPreferences =
                context.getSharedPreferences(LEGACY_USER_STATUS_PREFS_FILE_NAME, Context.MODE_PRIVATE);
            // Records the fallback so the migration is skipped: the store now wraps the legacy
            // file itself, and migrating would copy that file onto itself and then clear it.
            isUsingLegacyPrefs = true;
        }
        // Both stores here use the same defaults, so a key missing from either file loads as the
        // same value: not enrolled, biometrics denied, flags false, counters zero and digital ID
        // onboarding shown.
        userStatusStore =
            new UserStatusStore(sharedPreferences, "", PinEnrollment.NOT_ENROLLED, BiometricPermission.DENIED, false, false, 0, 0, 0, true, 0, 0);

        if (!isUsingLegacyPrefs) {
            migrateLegacyUserRepository(context);
        }
    }

    /**
     * Runs on every construction but only acts while the legacy file still holds entries; a
     * successful pass clears the file, so later runs do nothing.
     */
    private void migrateLegacyUserRepository(Context context) {
        SharedPreferences legacySharedPrefs =
            context.getSharedPreferences(LEGACY_USER_STATUS_PREFS_FILE_NAME, Context.MODE_PRIVATE);
        if (!legacySharedPrefs.getAll().isEmpty()) {
            // Persist the legacy UserRepository
            UserStatusStore legacyUserRepo =
                new UserStatusStore(legacySharedPrefs, "", PinEnrollment.NOT_ENROLLED, BiometricPermission.DENIED, false, false, 0, 0, 0, true, 0, 0);
            // load fills any key missing from the legacy file with defaults, and save writes every
            // field, so the legacy values fully overwrite the encrypted record.
            userStatusStore.save(legacyUserRepo.load());

            // Clear out the legacy data
            SharedPreferences.Editor editor = legacySharedPrefs.edit();
            // Clearing comes after the save so the legacy data is not dropped before it has been
            // copied; apply writes the change to disk in the background.
            editor.clear();
            editor.apply();
        }
    }

    /**
     * Reads a fresh UserStatus from the store on every call; nothing is cached in this class.
     */
    public UserStatus userStatus() {
        return userStatusStore.load();
    }

    /**
     * Like the single-field setters below, this loads the record, changes one field through the
     * builder and saves everything; untouched fields keep their stored values.
     */
    public void lastUsername(String username) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .lastUsername(username)
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    public void pinEnrollment(PinEnrollment pinEnrollment) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .pinEnrollment(pinEnrollment)
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    public void biometricPermission(BiometricPermission biometricPermission) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .biometricPermission(biometricPermission)
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    public void hasSetBioPermissionFromSettings(boolean isBioEnabled) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .hasSetBioPermissionFromSettings(isBioEnabled)
                .build();
        userStatusStore.save(updatedUserStatus);

    }

    public void hasSetPinPermissionFromSettings(boolean isPinEnabled) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .hasSetPinPermissionFromSettings(isPinEnabled)
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    /**
     * Private, so callers can change the counter only through incrementBiometricDeniedCount, and
     * reset brings it back to zero.
     */
    private void biometricDeniedCount(int count) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .biometricDeniedCount(count)
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    public void incrementBiometricDeniedCount() {
        // Reads the count, adds one, then saves through a second load and save; for example, a
        // stored 2 becomes 3, which makes shouldShowBioOptIn return false.
        int biometricDeniedCount = userStatusStore.load().biometricDeniedCount();
        biometricDeniedCount++;
        biometricDeniedCount(biometricDeniedCount);
    }

    private void pinDeniedCount(int count) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .pinDeniedCount(count)
                .build();
        userStatusStore.save(updatedUserStatus);

    }

    public void incrementPinDeniedCount() {
        // A stored 0 becomes 1, which already equals the PIN retry limit, so a single denial hides
        // the PIN opt-in.
        int pinDeniedCount = userStatusStore.load().pinDeniedCount();
        pinDeniedCount++;
        pinDeniedCount(pinDeniedCount);
    }

    /**
     * Clears the user-specific status but keeps the login counters and the digital ID onboarding
     * state.
     */
    public void reset() {
        resetUserStatus();
    }

    /**
     * All three conditions must hold, and each one re-reads the store through userStatus(); for
     * example, DENIED with 2 denials and no settings choice returns true, while 3 denials returns
     * false.
     */
    public boolean shouldShowBioOptIn() {
        return
            userStatus().biometricPermission() == BiometricPermission.DENIED &&
                userStatus().biometricDeniedCount() < BIO_OPT_IN_RETRY_COUNT &&
                    !userStatus().hasSetBioPermissionFromSettings();
    }

    /**
     * Unlike the biometric check, the stored PIN enrollment is not consulted; only the denial
     * count and the settings flag decide.
     */
    public boolean shouldShowPinOptIn() {
        return
            userStatus().pinDeniedCount() < PIN_OPT_IN_RETRY_COUNT &&
                !userStatus().hasSetPinPermissionFromSettings();
    }

    public void resetPinFailureCount() {
        // Sets the counter straight to zero, so any number of recorded failures is cleared at
        // once.
        pinFailureCount(0);
    }

    public void incrementPinFailureCount() {
        // Adds one to the stored value, so 2 becomes 3; only resetPinFailureCount or reset sets it
        // back to zero.
        int pinFailureCount = userStatusStore.load().pinFailureCount();
        pinFailureCount++;
        pinFailureCount(pinFailureCount);
    }

    public void showDigitalIdOnboarding(boolean show) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .showDigitalIdOnboarding(show)
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    /**
     * Takes the current loginCount as the baseline for the interval check in
     * shouldShowDigitalIdOnboarding; for example, after 4 logins the stored baseline becomes 4.
     */
    public void updateLoginCountForLastDigitalIdOnboarding() {
        UserStatus userStatus = userStatusStore.load();
        final UserStatus updatedUserStatus =
            userStatus.newBuilder()
                .loginCountForLastDigitalIdOnboarding(userStatus.loginCount())
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    public void incrementLoginCount() {
        // Adds one to the stored value; reset carries this counter over, so it keeps growing
        // across resets.
        UserStatus userStatus = userStatusStore.load();
        final UserStatus updatedUserStatus =
            userStatus.newBuilder()
                .loginCount(userStatus.loginCount() + 1)
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    /**
     * Requires the onboarding flag, a nonzero long under a fixed key read through
     * SharedPreferencesHelper, and either no baseline yet or enough logins since the baseline.
     * With a baseline of 3 and an interval of 5, login count 7 gives 4 and returns false, while 8
     * gives 5 and returns true. A baseline of 0 skips the interval check entirely.
     */
    public boolean shouldShowDigitalIdOnboarding(Context context, int loginCountInterval) {
        return
            userStatus().showDigitalIdOnboarding()
            && SharedPreferencesHelper.getLong(context, "com.nortaria.mobile.urbanairship.id", 0L) != 0L
            && (userStatus().loginCountForLastDigitalIdOnboarding() == 0
            || userStatus().loginCount() - userStatus().loginCountForLastDigitalIdOnboarding() >= loginCountInterval);
    }

    private void pinFailureCount(int count) {
        final UserStatus updatedUserStatus =
            userStatusStore.load()
                .newBuilder()
                .pinFailureCount(count)
                .build();
        userStatusStore.save(updatedUserStatus);
    }

    /**
     * Builds a new status instead of editing the loaded one. The user-specific fields go back to
     * the values the store uses as defaults, while the onboarding flag, its baseline and the login
     * count are copied from the current record.
     */
    private void resetUserStatus() {
        final UserStatus updatedUserStatus =
            UserStatus.builder()
                .lastUsername("")
                .pinEnrollment(PinEnrollment.NOT_ENROLLED)
                .biometricPermission(BiometricPermission.DENIED)
                .biometricDeniedCount(0)
                .pinDeniedCount(0)
                .pinFailureCount(0)
                .hasSetBioPermissionFromSettings(false)
                .hasSetPinPermissionFromSettings(false)
                .showDigitalIdOnboarding(userStatus().showDigitalIdOnboarding())
                .loginCountForLastDigitalIdOnboarding(userStatus().loginCountForLastDigitalIdOnboarding())
                .loginCount(userStatus().loginCount())
                .build();

        userStatusStore.save(updatedUserStatus);
    }
}
