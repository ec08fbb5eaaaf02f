// Stand-in for Urban Airship's region event (the push SDK is not served): entering or leaving a place that a location source reports.
package com.urbanairship.location;

public class RegionEvent {
    public static final int BOUNDARY_EVENT_ENTER = 1;
    public static final int BOUNDARY_EVENT_EXIT = 2;

    private final String regionId;
    private final String source;
    private final int boundaryEvent;

    public RegionEvent(String regionId, String source, int boundaryEvent) {
        this.regionId = regionId;
        this.source = source;
        this.boundaryEvent = boundaryEvent;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getSource() {
        return source;
    }

    public int getBoundaryEvent() {
        return boundaryEvent;
    }
}
