// Stand-in for the pickup SDK's internal place record (obfuscated library).
package com.ralrelix.internal.places;

public class InternalPlace {
    private final String uuid;

    public InternalPlace(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() { return uuid; }
}
