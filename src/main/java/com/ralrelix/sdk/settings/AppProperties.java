/*
 * Holds server-returned settings; gdprOptInRequired is null when it was never set, so callers must
 * allow for null.
 */
package com.ralrelix.sdk.settings;

/** Application settings the server returns at registration. */
public class AppProperties {
    private Boolean gdprOptInRequired;

    public Boolean getGdprOptInRequired() {
        return gdprOptInRequired;
    }
}
