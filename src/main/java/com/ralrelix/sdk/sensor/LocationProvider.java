/*
 * getLastLocation gates on privacy and permission, then returns the newest cached fix across the
 * enabled providers without requesting a new one, or null when there is none.
 */
package com.ralrelix.sdk.sensor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.ralrelix.sdk.privacy.PrivacyProcessor;

/**
 * The device's latest location, if the location permission is granted and the user's privacy
 * consent allows it; null otherwise.
 */
public class LocationProvider {
    private final Context context;
    private final PrivacyProcessor privacyProcessor;

    public LocationProvider(Context context, PrivacyProcessor privacyProcessor) {
        this.context = context;
        this.privacyProcessor = privacyProcessor;
    }

    public LocationFix getLastLocation() {
        // Consent is checked first, and isPlacesAllowed refreshes the app settings on each call;
        // only the fine permission is tested, so a grant of coarse location alone returns null.
        if (!privacyProcessor.isPlacesAllowed()
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location latest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            // Only a strictly newer fix wins, so fixes at 1000 and 2000 ms give the 2000 one, and
            // equal times keep the one found first.
            if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                latest = location;
            }
        }
        return latest != null ? new LocationFix(latest) : null;
    }
}
