/*
 * Process-wide holder of the SDK's shared objects, built once per application context by
 * initialize and read afterwards through getInstance. The constructor wires them in dependency
 * order: the settings feed the REST config and the URL builder, which together with the shared
 * executor feed registration and consent sync. One consent store backs both the privacy
 * preferences and the consent sync task, so both see the same answers.
 */
package com.ralrelix.sdk.core;

import android.content.Context;

import com.ralrelix.sdk.privacy.ConsentSyncTask;
import com.ralrelix.sdk.privacy.PrivacyPreferences;
import com.ralrelix.sdk.privacy.PrivacyProcessor;
import com.ralrelix.sdk.privacy.SyncService;
import com.ralrelix.sdk.registration.DefaultRegistrationTracker;
import com.ralrelix.sdk.registration.RegistrationState;
import com.ralrelix.sdk.rest.RestConfig;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.sensor.LocationProvider;
import com.ralrelix.sdk.settings.AppSettings;
import com.ralrelix.sdk.settings.PreferenceConsentStore;
import com.ralrelix.sdk.settings.Settings;
import com.ralrelix.sdk.store.SharedPreferencesStore;
import com.ralrelix.sdk.threads.ThreadFactory;

import java.util.concurrent.ExecutorService;

/** The SDK's services for one application, set up by {@link #initialize(Context)}. */
public class SdkServices {
    private static SdkServices instance;

    public final Context context;
    public final Settings settings;
    public final RestConfig restConfig;
    public final UrlBuilder urlBuilder;
    public final ExecutorService executor;
    public final AppSettings appSettings;
    public final PrivacyPreferences privacyPreferences;
    public final PrivacyProcessor privacyProcessor;
    public final DefaultRegistrationTracker registrationTracker;
    public final SyncService syncService;
    private final LocationProvider locationProvider;

    private SdkServices(Context context) {
        this.context = context;
        settings = new Settings(context);
        restConfig = new RestConfig(settings);
        // The server URL is read once here, so a later change in the settings is not seen until
        // the services are rebuilt.
        urlBuilder = new UrlBuilder(settings.getServerUrl());
        // A single executor runs both the registration work and the consent sync work.
        executor = ThreadFactory.newExecutor("SdkServices");
        appSettings = new AppSettings(new SharedPreferencesStore(context.getSharedPreferences("com.ralrelix.appsettings", Context.MODE_PRIVATE)));
        PreferenceConsentStore consentStore = new PreferenceConsentStore(
                new SharedPreferencesStore(context.getSharedPreferences("com.ralrelix.consent", Context.MODE_PRIVATE)));
        privacyPreferences = new PrivacyPreferences(consentStore);
        privacyProcessor = new PrivacyProcessor(privacyPreferences, appSettings);
        // Registration state uses the preferences that the Settings object exposes.
        registrationTracker = new DefaultRegistrationTracker(new RegistrationState(settings.preferences), appSettings,
                restConfig, urlBuilder, executor);
        syncService = new SyncService(new ConsentSyncTask(consentStore, restConfig, urlBuilder, executor));
        locationProvider = new LocationProvider(context, privacyProcessor);
    }

    /** Sets up the services for the application of this context (again if the application changed). */
    public static synchronized SdkServices initialize(Context context) {
        // The application context is kept rather than the caller's, so an Activity passed here is
        // not held, and because the comparison is by identity a repeat call for the same
        // application reuses everything.
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SdkServices(app);
        }
        return instance;
    }

    public static synchronized SdkServices getInstance() {
        // Fails fast instead of building services without a context, so initialize must have run
        // first.
        if (instance == null) {
            throw new IllegalStateException("Gimbal is not initialized: set the API key first");
        }
        return instance;
    }

    public LocationProvider getLocationProvider() {
        return locationProvider;
    }
}
