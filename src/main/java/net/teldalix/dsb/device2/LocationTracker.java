/*
 * Captures the device position over a short window and turns it into an address. When both
 * location permissions are held, the constructor asks every enabled provider for one update on a
 * background HandlerThread and schedules StopLocationUpdates four seconds later. That task reads
 * the last known location and unregisters the listener. The listener and updateLastKnownLocation
 * both write the shared latitude and longitude fields, which the getters and reverseGeocode read;
 * until a fix arrives both stay at 0.0.
 */
package net.teldalix.dsb.device2;

import static net.teldalix.dsb.device2.CommonUtils.hasPermission;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import dsb.logging.core.DsbLogger;
import dsb.logging.core.LogLevel;

public class LocationTracker {

    private Double latitude = 0.0;
    private Double longitude = 0.0;
    private Context context;
    private Geocoder geocoder;
    private Object logSource = this;
    /**
     * Stays null when permissions are missing, and then getEnabledProviders and
     * updateLastKnownLocation do nothing. This field and listener are package-visible because
     * StopLocationUpdates reads both.
     */
    LocationManager locationManager = null;
    final LocationUpdateListener listener = new LocationUpdateListener();


    public LocationTracker(Context context){
        this.context = context;
        geocoder = new Geocoder(context, Locale.US);

        // Fine and coarse permission must both be granted. Holding only one takes the logging
        // branch, and no updates are requested.
        boolean hasFineLocation = hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        boolean hasCoarseLocation = hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!hasFineLocation || !hasCoarseLocation) {
            DsbLogger.getInstance().log(logSource,
                    "DSB",
                    "COMMON",
                    LogLevel.fromValue(1),
                    "Permission Denied", true);

        } else {
            locationManager = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
            startLocationUpdates();
        }
    }

    private void startLocationUpdates() {

        // The single updates and the stop task are both delivered on this thread's looper, so
        // listener callbacks run off the caller's thread.
        HandlerThread handlerThread = new HandlerThread("LooperGPS");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();

        List<String> availableProviders = getEnabledProviders();
        for (String provider : availableProviders) {
            // Each provider delivers at most one fix. When several providers answer, the later
            // callback overwrites the earlier coordinates.
            locationManager.requestSingleUpdate(provider, listener, looper);
        }

        // After 4000 ms, on the same looper, StopLocationUpdates refreshes from the last known
        // location and removes the listener, which cancels any single requests still pending.
        new Handler(looper).postDelayed(new StopLocationUpdates(this), 4000L);

        DsbLogger.getInstance().log(logSource,
                "DSB",
                "COMMON",
                LogLevel.fromValue(1),
                "Init register update Locaion",  true);
    }



    /**
     * Prefers the admin area and falls back to the sub-admin area, returning an empty string when
     * both are null. The address itself must not be null.
     */
    public static String getAreaName(Address address) {
        if (address.getAdminArea() != null) {

            return address.getAdminArea();
        } else if (address.getSubAdminArea() != null) {

            return address.getSubAdminArea();
        } else {

            return "";
        }
    }

    /**
     * Checks the GPS, network and passive providers in that order and keeps the enabled ones. It
     * returns an empty list when locationManager is null.
     */
    private List<String> getEnabledProviders() {

        List<String> providersList = new ArrayList<>();
        if (locationManager != null) {

            for (String provider : Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)) {
                if (locationManager.isProviderEnabled(provider)) providersList.add(provider);
            }
        }

        DsbLogger.getInstance().log(logSource,
                "DSB",
                "COMMON",
                LogLevel.fromValue(1),
                "Provider available " + providersList.size(),  true);

        return providersList;
    }

    public Double getLatitude() {
        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "latitude: " + latitude,  true);

        return latitude;
    }

    public Double getLongitude() {
        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "longitude: " + longitude,  true);
        return longitude;
    }

    /**
     * Walks every provider, enabled or not, and keeps the coordinates from the last one that has a
     * non-null fix, so provider order decides which wins. The fields stay unchanged when no
     * provider has a fix or when locationManager is null.
     */
    public void updateLastKnownLocation() {

        DsbLogger.getInstance().log(logSource,
                "DSB",
                "COMMON",
                LogLevel.fromValue(1),
                "Get Location",  true);

        if (locationManager != null) {
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    this.latitude = location.getLatitude();
                    this.longitude = location.getLongitude();
                }
            }
        }
    }



    /**
     * Looks up at most one address for the current coordinates, which are 0.0, 0.0 if no fix ever
     * arrived. On a geocoder I/O error or an empty result it returns a placeholder Address in the
     * default locale whose admin area, country code, country name and postal code are empty, so it
     * never returns null.
     */
    public Address reverseGeocode() {

        List<Address> addresses = null;
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Geocoder Error: " + e.getMessage(),  true);
        }
        if (addresses != null && !addresses.isEmpty()) {
            return addresses.get(0);
        } else {
            Address address = new Address(Locale.getDefault());
            address.setAdminArea("");
            address.setCountryCode("");
            address.setCountryName("");
            address.setPostalCode("");
            return address;
        }
    }


    /**
     * An inner class, so its callbacks write the enclosing tracker's latitude and longitude
     * directly.
     */
    class LocationUpdateListener implements LocationListener {
        private LocationUpdateListener() {}

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                DsbLogger.getInstance().log(logSource,
                        "DSB",
                        "COMMON",
                        LogLevel.fromValue(1),
                        "Location Change",  true);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Change Status" + status,  true);
        }

        /**
         * When a provider is enabled, the tracker refreshes from the last known locations of all
         * providers.
         */
        @Override
        public void onProviderEnabled(String provider) {
            updateLastKnownLocation();
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Provider available " + provider,  true);
        }

        @Override
        public void onProviderDisabled(String provider) {
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Provider not available" + provider,  true);
        }
    }

}
