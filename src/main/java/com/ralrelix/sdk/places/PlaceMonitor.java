/*
 * Only holds a final listener list that several objects can share through one monitor.
 */
package com.ralrelix.sdk.places;

import com.ralrelix.sdk.store.WeakObserverList;

/** Keeps the listeners of place events. */
public class PlaceMonitor {
    public final WeakObserverList<PlaceEventListener> pickupListeners = new WeakObserverList<>();
}
