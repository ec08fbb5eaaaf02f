/*
 * Four callbacks, one for each pickup request outcome or arrival, each naming the pickup it
 * concerns.
 */
package com.ralrelix.android;

/** Told the results of pickup requests and of arrivals; an error is null on success. */
public interface PickupEventListener {
    void didStartMonitoringPickup(Pickup pickup, Error error);

    /**
     * Also carries the reason monitoring ended.
     */
    void didStopMonitoringPickup(Pickup pickup, PickupManager.PickupCompletionReason reason, Error error);

    void didSetAwaitingItemForPickup(Pickup pickup, Boolean awaiting, Error error);

    void didArriveAtPickup(Pickup pickup, Error error);
}
