/*
 * register marks the installation unregistered, then queues a request on the shared executor, and
 * the answer's callbacks arrive on OkHttp's thread. Success stores the returned application
 * settings, if any, and only then sets the registered flag, so isRegistered stays false while the
 * request is pending or after it fails.
 */
package com.ralrelix.sdk.registration;

import com.ralrelix.sdk.core.RestCallback;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.rest.RestClient;
import com.ralrelix.sdk.rest.RestConfig;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.settings.AppProperties;
import com.ralrelix.sdk.settings.AppSettings;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

/**
 * Registers the application with the server (v1/registration, API key in the headers). The answer
 * holds the application settings, which are kept; then the installation counts as registered.
 */
public class DefaultRegistrationTracker {
    public static final Logger log = new Logger(DefaultRegistrationTracker.class.getName());

    public final RegistrationState registrationState;
    private final AppSettings appSettings;
    private final RestClient<AppProperties> restClient;
    private final UrlBuilder endpoints;
    private final ExecutorService executor;

    public DefaultRegistrationTracker(RegistrationState registrationState, AppSettings appSettings,
                                      RestConfig restConfig, UrlBuilder endpoints, ExecutorService executor) {
        this.registrationState = registrationState;
        this.appSettings = appSettings;
        this.restClient = new RestClient<>(restConfig);
        this.endpoints = endpoints;
        this.executor = executor;
    }

    /** Registers anew, e.g. after the API key changed. */
    public void register() {
        // Cleared before the request so that a stale true from an earlier key is never seen while
        // the new registration is pending.
        registrationState.setRegistered(false);
        // The body is an empty JSON object and no extra headers are passed; RestClient adds the
        // API key itself.
        executor.execute(() -> restClient.send(endpoints.buildUrl("v1/registration"), null, new HashMap<String, String>(),
                AppProperties.class, new RestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // An empty answer body gives null, so the settings stay as they were, yet
                        // the installation still counts as registered.
                        if (response != null) {
                            appSettings.update((AppProperties) response);
                        }
                        registrationState.setRegistered(true);
                    }

                    @Override
                    public void onFailure(int statusCode, String statusMessage) {
                        // Nothing retries here, and the flag stays false until register is called
                        // again.
                        log.warn("Registration failed: {} {}", statusCode, statusMessage);
                    }
                }));
    }
}
