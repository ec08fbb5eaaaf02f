/*
 * Reads and writes one boolean under the key registered, which is false when absent; apply updates
 * the in-memory value at once and writes it to disk later.
 */
package com.ralrelix.sdk.registration;

import android.content.SharedPreferences;

/** Whether this installation is registered with the server; kept across starts. */
public class RegistrationState {
    private final SharedPreferences preferences;

    public RegistrationState(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isRegistered() {
        return preferences.getBoolean("registered", false);
    }

    public void setRegistered(boolean registered) {
        preferences.edit().putBoolean("registered", registered).apply();
    }
}
