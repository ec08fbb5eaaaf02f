/*
 * Reads and writes consent answers in a property store, using each type's name directly as the
 * key, so every type is its own entry.
 */
package com.ralrelix.sdk.settings;

import com.ralrelix.android.PrivacyManager.ConsentState;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.store.SharedPreferencesStore;

import java.io.IOException;

/** Consent answers kept in a property store; an unanswered type is CONSENT_UNKNOWN. */
public class PreferenceConsentStore implements ConsentStore {
    public static final Logger log = new Logger(PreferenceConsentStore.class.getName());

    public final SharedPreferencesStore store;

    public PreferenceConsentStore(SharedPreferencesStore store) {
        this.store = store;
    }

    @Override
    public ConsentState getConsent(String name) {
        ConsentState state = store.get(name, ConsentState.class);
        // A type that was never answered reads as CONSENT_UNKNOWN, never null.
        return state != null ? state : ConsentState.CONSENT_UNKNOWN;
    }

    public void setConsent(String name, ConsentState state) {
        // A failed save is only logged with the type name; the caller is not told, and getConsent
        // keeps returning whatever the store still holds.
        try {
            store.put(name, state);
        } catch (IOException e) {
            log.error("Unable to save consent {}", name, e);
        }
    }
}
