/*
 * Holds the Settings from which RestClient reads the API key on every send.
 */
package com.ralrelix.sdk.rest;

import com.ralrelix.sdk.settings.Settings;

/** What every SDK request carries: the application's API key from the settings. */
public class RestConfig {
    public final Settings settings;

    public RestConfig(Settings settings) {
        this.settings = settings;
    }
}
