/*
 * Keeps the server's settings in memory as a copy of one entry in a property store. The
 * constructor loads that entry, update writes it and then reloads it, and valueOrDefault fills
 * gaps in the nullable fields.
 */
package com.ralrelix.sdk.settings;

import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.store.SharedPreferencesStore;

import java.io.IOException;

/** The server's settings for this application, kept in a property store. */
public class AppSettings {
    public static final Logger log = new Logger(AppSettings.class.getName());
    private static final String KEY = "appProperties";

    public final SharedPreferencesStore store;
    public AppProperties properties = new AppProperties();

    public AppSettings(SharedPreferencesStore store) {
        this.store = store;
        refresh();
    }

    /** Reload the properties from the store. */
    public void refresh() {
        AppProperties stored = store.get(KEY, AppProperties.class);
        // A missing entry yields fresh empty properties, so properties is never null once the
        // constructor has run.
        properties = stored != null ? stored : new AppProperties();
    }

    public void update(AppProperties newProperties) {
        try {
            store.put(KEY, newProperties);
        } catch (IOException e) {
            log.error("Unable to save application settings", e);
        }
        // Reloading after the write means properties shows what the store holds afterwards, which
        // is not necessarily newProperties itself.
        refresh();
    }

    /**
     * For example, valueOrDefault(properties.getGdprOptInRequired(), false) gives false when the
     * stored settings have no value for it.
     */
    public <T> T valueOrDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }
}
