/*
 * Exposes the consent store that it shares with the consent sync task.
 */
package com.ralrelix.sdk.privacy;

import com.ralrelix.sdk.settings.ConsentStore;

/** The privacy settings the user controls. */
public class PrivacyPreferences {
    public final ConsentStore consentStore;

    public PrivacyPreferences(ConsentStore consentStore) {
        this.consentStore = consentStore;
    }
}
