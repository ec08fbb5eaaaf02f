/*
 * subscribe only raises a volatile flag, so other threads see it at once, and nothing here clears
 * it.
 */
package com.ralrelix.sdk.places;

/** Turns on place events for the place monitor. */
public class PlaceSubscriber {
    public final PlaceMonitor placeMonitor;
    public volatile boolean subscribed;

    public PlaceSubscriber(PlaceMonitor placeMonitor) {
        this.placeMonitor = placeMonitor;
    }

    public void subscribe() {
        subscribed = true;
    }
}
