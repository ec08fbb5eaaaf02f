/*
 * Sends a snapshot of every consent answer to the server as one JSON map. schedule queues run on
 * the shared executor; run then reads the consent store at that moment, posts the map and only
 * logs the outcome, with no retry.
 */
package com.ralrelix.sdk.privacy;

import com.ralrelix.android.PrivacyManager.ConsentType;
import com.ralrelix.sdk.core.RestCallback;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.rest.RestClient;
import com.ralrelix.sdk.rest.RestConfig;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.settings.ConsentStore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/** Sends the user's consent answers to the server (v1/privacy/consents). */
public class ConsentSyncTask implements Runnable {
    public static final Logger log = new Logger(ConsentSyncTask.class.getName());

    private final ConsentStore consentStore;
    private final RestClient<Object> restClient;
    private final UrlBuilder endpoints;
    private final ExecutorService executor;

    public ConsentSyncTask(ConsentStore consentStore, RestConfig restConfig, UrlBuilder endpoints, ExecutorService executor) {
        this.consentStore = consentStore;
        this.restClient = new RestClient<>(restConfig);
        this.endpoints = endpoints;
        this.executor = executor;
    }

    public void schedule() {
        executor.execute(this);
    }

    @Override
    public void run() {
        // Keys are ConsentType names and values are ConsentState names, for example PLACES_CONSENT
        // mapped to CONSENT_GRANTED, and every type is sent, not just the changed ones.
        Map<String, String> consents = new HashMap<>();
        for (ConsentType type : ConsentType.values()) {
            consents.put(type.name(), consentStore.getConsent(type.name()).name());
        }
        // No extra headers are passed, but RestClient still adds the API key; the answer is read
        // as a plain Object and ignored.
        restClient.send(endpoints.buildUrl("v1/privacy/consents"), null, consents, Object.class, new RestCallback() {
            @Override
            public void onSuccess(Object response) {
                log.debug("Consent synced");
            }

            @Override
            public void onFailure(int statusCode, String statusMessage) {
                log.warn("Consent sync failed: {} {}", statusCode, statusMessage);
            }
        });
    }
}
