// Stand-in for Urban Airship's URL allow list (the push SDK is not served): the URL patterns Airship content may load.
package com.urbanairship;

import java.util.ArrayList;
import java.util.List;

public class UrlAllowList {
    private final List<String> entries = new ArrayList<>();

    public synchronized boolean addEntry(String pattern) {
        // Any non-empty string is accepted here, unlike Airship, which returns false for a
        // malformed pattern.
        if (pattern == null || pattern.isEmpty()) {
            return false;
        }
        entries.add(pattern);
        return true;
    }
}
