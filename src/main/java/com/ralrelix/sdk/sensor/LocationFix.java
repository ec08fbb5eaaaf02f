/*
 * Copies latitude, longitude, accuracy in meters and fix time in epoch milliseconds from a
 * Location, so later changes to that Location do not show here.
 */
package com.ralrelix.sdk.sensor;

import android.location.Location;

/** A location reading. */
public class LocationFix {
    public final double latitude;
    public final double longitude;
    public final float horizontalAccuracy;
    public final long timestamp;

    public LocationFix(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        horizontalAccuracy = location.getAccuracy();
        timestamp = location.getTime();
    }
}
