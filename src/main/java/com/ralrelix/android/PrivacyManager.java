package com.ralrelix.android;

import com.ralrelix.sdk.core.SdkServices;
import com.ralrelix.sdk.privacy.PrivacyProcessor;
import com.ralrelix.sdk.registration.DefaultRegistrationTracker;
import com.ralrelix.sdk.settings.AppSettings;
import com.ralrelix.sdk.settings.ConsentStore;
import com.ralrelix.sdk.settings.PreferenceConsentStore;

public class PrivacyManager  {

    private static PrivacyManager instance;

    // hide constructor for singleton
    private PrivacyManager() {
    }

    /**
     * Not synchronized, so concurrent first calls may each create an instance.
     */
    public static PrivacyManager getInstance() {
        if(instance==null) {
            instance = new PrivacyManager();
        }
        return instance;

    }
    private PrivacyProcessor getPrivacyProcessor() {
        return SdkServices.getInstance().privacyProcessor;
    }

    /**
     * Returns the current GDPR consent requirement applied to your application.
     */
    public GdprConsentRequirement getGdprConsentRequirement() {
        getPrivacyProcessor().getClass();
        // Until registration completes, the requirement is reported as unknown rather than guessed
        // from settings.
        if (!((DefaultRegistrationTracker) SdkServices.getInstance().registrationTracker).registrationState.isRegistered()) {
            return GdprConsentRequirement.REQUIREMENT_UNKNOWN;
        }
        AppSettings m = SdkServices.getInstance().appSettings;
        // Settings are refreshed before reading, and a missing opt-in flag counts as false, giving
        // NOT_REQUIRED.
        m.refresh();
        return m.valueOrDefault(m.properties.getGdprOptInRequired(), false) ? GdprConsentRequirement.REQUIRED : GdprConsentRequirement.NOT_REQUIRED;
    }
    public ConsentState getUserConsent(ConsentType consentType) {
        return getPrivacyProcessor().getConsent( consentType) ;
    }
    public void setUserConsent(ConsentType consentType, ConsentState consentState) {
        // Writing and scheduling a sync happen only when the state actually changes; setting the
        // current value again does nothing.
        if(getPrivacyProcessor().getConsent(consentType)!=consentState) {
            ConsentStore consentStore = SdkServices.getInstance().privacyPreferences.consentStore;
            String name = consentType.name();

            ((PreferenceConsentStore) consentStore).setConsent(name, consentState);
            // The store is updated before the sync is scheduled, so the sync sees the new value.
            SdkServices.getInstance().syncService.consentSyncTask.schedule();

        }
    }

    /**
     * The types of consent that may be requested from end users.
     *
     * @see ConsentState
     */
    public enum ConsentType {
        PLACES_CONSENT
    }

    /**
     * Set by the SDK application to indicate whether the end-user has consented to
     * a given {@link ConsentType}.
     *
     * @see ConsentType
     * @see #getUserConsent(ConsentType)
     * @see #setUserConsent(ConsentType, ConsentState)
     */
    public enum ConsentState {
        CONSENT_UNKNOWN,
        CONSENT_GRANTED,
        CONSENT_REFUSED
    }



    /**
     * The current consent requirement that the SDK application must satisfy.
     *
     * @see #getGdprConsentRequirement()
     */
    public enum GdprConsentRequirement {
        /** Gimbal has not determined whether any consent requirements are needed. */
        REQUIREMENT_UNKNOWN,
        /** No consent from the end-user is required. */
        NOT_REQUIRED,
        /** End-user consent is required. */
        REQUIRED
    }


}
