/*
 * Keeps the SDK's own values in a private SharedPreferences file: the API key, a generated master
 * key and the server URL.
 */
package com.ralrelix.sdk.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's own settings on this device: the API key, the key its stores are encrypted with, and
 * the server base URL (preference "serverUrl", else the system property "ralrelix.server.url" that a run
 * points at its server).
 */
public class Settings {
    public static final String PREFERENCES = "com.ralrelix.settings";
    public static final String SERVER_URL = "serverUrl";
    public static final String SERVER_URL_PROPERTY = "ralrelix.server.url";

    public final SharedPreferences preferences;

    public Settings(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getServerUrl() {
        // A stored serverUrl wins over the system property. With neither one set, the result is an
        // empty string.
        return preferences.getString(SERVER_URL, System.getProperty(SERVER_URL_PROPERTY, ""));
    }

    public String getApiKey() {
        // Null until setApiKey has stored a key.
        return preferences.getString("apiKey", null);
    }

    public void setApiKey(String apiKey) {
        // apply writes in the background, so getApiKey sees the new key at once, but it may not be
        // on disk yet.
        preferences.edit().putString("apiKey", apiKey).apply();
    }

    /** A random key made on first use and kept. */
    public synchronized String getMasterKey() {
        // Synchronized so that two threads cannot each make and store a different key. commit,
        // unlike apply, writes before it returns, so the key is on disk before the stores are
        // encrypted with it.
        String key = preferences.getString("masterKey", null);
        if (key == null) {
            key = UUID.randomUUID().toString();
            preferences.edit().putString("masterKey", key).commit();
        }
        return key;
    }
}
