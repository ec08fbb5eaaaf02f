/*
 * Runnable that closes a pickup on the backend via v1/pickups/<id>/close. On success it removes
 * the pickup from the owner's store and then tells listeners that monitoring stopped, with the
 * given reason.
 */
package com.ralrelix.sdk.pickup;

import com.ralrelix.android.Pickup;
import com.ralrelix.android.PickupManager;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.protocol.OrderRestResponse;
import com.ralrelix.internal.protocol.PickupStatusInfo;
import com.ralrelix.sdk.core.RestCallback;

import java.io.IOException;

public class StopMonitoringTask implements Runnable {

    public final PickupMonitor owner;
    public final InternalPickup internalPickup;
    public final Pickup pickup;
    public final PickupManager.PickupCompletionReason reason;

    public StopMonitoringTask(final PickupMonitor owner, final InternalPickup internalPickup, final Pickup pickup, final PickupManager.PickupCompletionReason reason){
        this.owner = owner;
        this.internalPickup = internalPickup;
        this.pickup = pickup;
        this.reason = reason;

    }

    @Override
    public void run() {
        // The status includes the latest location fix, built the same way as for the other pickup
        // requests.
        final PickupStatusInfo statusInfo = owner.buildStatusInfo(internalPickup);
        owner.restClient.send(owner.endpoints.buildUrl(String.format("v1/pickups/%s/close", internalPickup.getIdentifier())), null, statusInfo, OrderRestResponse.class, new RestCallback() {

            @Override
            public void onSuccess(Object arg) {
                OrderRestResponse response = (OrderRestResponse) arg;

                owner.log.debug("Successfully stopped monitoring pickup: {}, response: {}", internalPickup.getIdentifier(), response);

                try {
                    // A failed removal is only logged, and listeners are still told the stop
                    // succeeded, so the pickup may remain in the store.
                    owner.pickupStore.remove(internalPickup.getIdentifier());
                } catch (IOException e){
                    owner.log.error("Error deleting pickup during stopMonitoringPickup for pickup: {}, error: {}", internalPickup.getIdentifier(), e.getLocalizedMessage());
                }

                owner.notifyStopMonitoring(pickup, reason, null);
            }

            @Override
            public void onFailure(int statusCode, String statusMessage) {
                owner.log.error("Error communicating stopMonitoringPickup for pickup: {}, error: {}", pickup.getIdentifier(), statusMessage);

                // On failure the pickup stays stored, and listeners get the reason together with
                // an Error such as "Unable to stop monitoring order 42 -- please try again later".
                String errorMessage = String.format("Unable to stop monitoring order %s -- please try again later", pickup.getIdentifier());
                owner.notifyStopMonitoring(pickup, reason, errorMessage);
            }
        });
    }
}
