/*
 * Static-only SDK entry whose single call builds or reuses the services for the application,
 * stores the key, then starts registration.
 */
package com.ralrelix.android;

import android.app.Application;

import com.ralrelix.sdk.core.SdkServices;

/** Entry point of the SDK. */
public final class Gimbal {
    private Gimbal() {
    }

    /** Sets up the SDK with the application's API key and registers the application with the server. */
    public static void setApiKey(Application application, String apiKey) {
        SdkServices services = SdkServices.initialize(application);
        services.settings.setApiKey(apiKey);
        // Runs after setApiKey so that the queued registration request finds the key in the
        // settings.
        services.registrationTracker.register();
    }
}
