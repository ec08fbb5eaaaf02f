// Stand-in for Urban Airship's analytics (the push SDK is not served): records the region events it is given.
package com.urbanairship.analytics;

import com.urbanairship.location.RegionEvent;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    private final List<RegionEvent> regionEvents = new ArrayList<>();

    public synchronized void recordRegionEvent(RegionEvent event) {
        // Events are only kept in memory here, while Airship's analytics also uploads them.
        regionEvents.add(event);
    }

    public synchronized List<RegionEvent> getRegionEvents() {
        return new ArrayList<>(regionEvents);
    }
}
