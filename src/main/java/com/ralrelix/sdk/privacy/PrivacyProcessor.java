/*
 * Answers consent questions from the consent store, and answers whether places data may be used,
 * which also depends on a server setting.
 */
package com.ralrelix.sdk.privacy;

import com.ralrelix.android.PrivacyManager.ConsentState;
import com.ralrelix.android.PrivacyManager.ConsentType;
import com.ralrelix.sdk.settings.AppSettings;

/** Applies the user's consent: where the server requires opt-in, places data needs consent. */
public class PrivacyProcessor {
    public final PrivacyPreferences preferences;
    public final AppSettings appSettings;

    public PrivacyProcessor(PrivacyPreferences preferences, AppSettings appSettings) {
        this.preferences = preferences;
        this.appSettings = appSettings;
    }

    public ConsentState getConsent(ConsentType type) {
        return preferences.consentStore.getConsent(type.name());
    }

    /** Whether location may be collected and sent. */
    public boolean isPlacesAllowed() {
        // Refreshed on every call so the opt-in flag reflects the latest app settings, and a
        // missing flag counts as false; when opt-in is not required the answer is true whatever
        // the consent, and when it is required the answer is true only if consent was granted.
        appSettings.refresh();
        boolean required = appSettings.valueOrDefault(appSettings.properties.getGdprOptInRequired(), false);
        return !required || getConsent(ConsentType.PLACES_CONSENT) == ConsentState.CONSENT_GRANTED;
    }
}
