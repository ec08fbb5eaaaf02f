package com.ralrelix.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's own settings on this device: the API key, the key its stores are encrypted with, and
 * the server base URL (preference "serverUrl", on this machine unless set).
 */
public class Settings {
    public static final String PREFERENCES = "com.ralrelix.settings";
    public static final String SERVER_URL = "serverUrl";
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1/";

    public final SharedPreferences preferences;

    public Settings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getServerUrl() {
        return preferences.getString(SERVER_URL, DEFAULT_SERVER_URL);
    }

    public String getApiKey() {
        return preferences.getString("apiKey", null);
    }

    public void setApiKey(String apiKey) {
        preferences.edit().putString("apiKey", apiKey).apply();
    }

    /** A random key made on first use and kept. */
    public synchronized String getMasterKey() {
        String key = preferences.getString("masterKey", null);
        if (key == null) {
            key = UUID.randomUUID().toString();
            preferences.edit().putString("masterKey", key).commit();
        }
        return key;
    }
}
