package com.ralrelix.android;

import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.sdk.core.OrderServices;
import com.ralrelix.sdk.pickup.PickupMonitor;
import com.ralrelix.sdk.pickup.SetAwaitingTask;
import com.ralrelix.sdk.pickup.StartMonitoringTask;
import com.ralrelix.sdk.pickup.StopMonitoringTask;

/**
 * PickupManager lets you tell Gimbal whether or not you'd like to be notified
 * of a customer visit to a {@link Pickup} location.
 */
public class PickupManager {

    private static PickupManager instance;
    private PickupMonitor centralPickupManager;

    private PickupManager() {
        centralPickupManager = OrderServices.getInstance().getPickupMonitor();
    }

    /**
     * Lazily creates the single instance; synchronized so two threads calling at once cannot build
     * two managers with separate monitor references.
     */
    public static synchronized PickupManager getInstance() {
        if (instance == null) {
            instance = new PickupManager();
        }
        return instance;
    }

    /**
     * Registers a listener that will receive the results of customer visits.
     *
     * @param pickupEventAdapter the listener to add
     */
    public void addListener(PickupEventListener pickupEventAdapter) {
        // The adapter is an inner instance of the monitor, so it is bound to this monitor rather
        // than created standalone.
        PickupMonitor.PickupEventHandler adapter = centralPickupManager.new PickupEventHandler(pickupEventAdapter);
        // The map keeps the caller's listener paired with its adapter, so the same listener object
        // can later be matched to the adapter that was registered.
        centralPickupManager.listeners.put(pickupEventAdapter, adapter);
        centralPickupManager.placeMonitor.pickupListeners.addListener(adapter);
    }

    /**
     * Sets to true only if the user has a pickup request outstanding for the item represented
     * by the specified {@link Pickup}.
     * If set to true and Gimbal detects the user visiting the location, then you will be notified via
     * the PickupEventListener service.
     * If set to false, or when the user picks up the item or otherwise cancels the pickup then
     * the {@link #setUserAwaitingItemForPickup} method should be called to reset the behavior.
     *
     * @param awaiting true if the user is awaiting an item for pickup, false otherwise
     * @param pickup   the pickup to set awaiting status for
     */
    public void setUserAwaitingItemForPickup(Boolean awaiting, Pickup pickup) {
        // The identifier is looked up in the store before any task runs; an unknown pickup is
        // reported as a failure synchronously on the caller's thread instead of being queued.
        InternalPickup internalPickup = (InternalPickup) centralPickupManager.pickupStore.get(pickup.getIdentifier());
        if (internalPickup == null) {
            centralPickupManager.notifyAwaitingItem(pickup, "No such Pickup found", awaiting);
        } else {
            // The awaiting change itself runs on the monitor's executor, so this method returns
            // before the change is applied.
            centralPickupManager.executor.execute(
                    new SetAwaitingTask(centralPickupManager, internalPickup, awaiting, pickup));
        }
    }

    /**
     * Requests that you be notified when a device visits the physical location
     * of the given {@link Pickup}.
     *
     * @param pickup the pickup to monitor
     */
    public void startMonitoringPickup(Pickup pickup) {
        // Unlike the other calls, no store lookup happens here; the task receives the public
        // pickup directly.
        centralPickupManager.executor.execute(new StartMonitoringTask(centralPickupManager, pickup));
    }

    /**
     * Cancels a previous call to start monitoring a Pickup.
     *
     * @param pickup the pickup to stop monitoring
     * @param reason why monitoring is stopped
     */
    public void stopMonitoringPickupWithReason(Pickup pickup, PickupCompletionReason reason) {
        // Same lookup-then-dispatch rule as setUserAwaitingItemForPickup: unknown pickups fail
        // immediately with the given reason passed through.
        InternalPickup internalPickup = (InternalPickup) centralPickupManager.pickupStore.get(pickup.getIdentifier());
        if (internalPickup == null) {
            centralPickupManager.notifyStopMonitoring(pickup, reason, "No such pickup found");
        } else {
            centralPickupManager.executor.execute(
                    new StopMonitoringTask(centralPickupManager, internalPickup, pickup, reason));
        }
    }

    /**
     * 
     * The reason why a call to stopMonitoringPickup is being made:
     * 
     * <ul>
     *   <li>Fulfilled - The user has picked up the item (use for instance if you monitor pickups to arrange for item alternate delivery method, or when cancelling a pickup that has already been started)</li>
     *   <li>Aborted - The pickup request has been cancelled, due to explicit user cancellation or system error</li>
     *   <li>Other - Monitoring has been stopped for any other reason (for instance invalid command)</li>
     * </ul>
     */
    public enum PickupCompletionReason {
        Fulfilled,
        Aborted,
        Other
    }
}
