/*
 * Looks up the user's answer for one consent type, by the type's name.
 */
package com.ralrelix.sdk.settings;

import com.ralrelix.android.PrivacyManager;

/** Where the user's consent answers are kept, by consent type name. */
public interface ConsentStore {
    PrivacyManager.ConsentState getConsent(String name);
}
