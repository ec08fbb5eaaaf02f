/*
 * Runnable that records a new awaiting-item flag on an internal pickup, posts it to
 * v1/pickups/<id>/awaiting through its owner's REST client, and reports the outcome through the
 * owner's awaiting notification.
 */
package com.ralrelix.sdk.pickup;

import com.ralrelix.android.Pickup;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.protocol.OrderRestResponse;
import com.ralrelix.internal.protocol.PickupStatusInfo;
import com.ralrelix.sdk.core.RestCallback;

public class SetAwaitingTask implements Runnable {

   public final PickupMonitor owner;
   public final InternalPickup internalPickup;
   public final Boolean awaiting;
   public final Pickup pickup;

   public SetAwaitingTask(final PickupMonitor owner, final InternalPickup internalPickup, final Boolean awaiting, final Pickup pickup){
      this.owner = owner;
      this.internalPickup = internalPickup;
      this.awaiting = awaiting;
      this.pickup = pickup;
   }

   @Override
   public void run() {
      // The flag is set before buildStatusInfo so the request carries the new value; on failure
      // the flag stays changed on this object but is not saved.
      internalPickup.setIsAwaitingItem(awaiting);
      final PickupStatusInfo statusInfo = owner.buildStatusInfo(internalPickup);
      owner.restClient.send(owner.endpoints.buildUrl(String.format("v1/pickups/%s/awaiting", internalPickup.getIdentifier())), null, statusInfo, OrderRestResponse.class, new RestCallback() {

         @Override
         public void onSuccess(Object arg) {
            OrderRestResponse response = (OrderRestResponse) arg;

            owner.log.debug("Successfully toggled awaiting for pickup: {}, response: {}", internalPickup.getIdentifier(), response);

            owner.savePickup(internalPickup);
            owner.notifyAwaitingItem(pickup, null, awaiting);
         }

         @Override
         public void onFailure(int statusCode, String statusMessage) {
            owner.log.error("Error communicating setAwaiting for pickup: {}, error: {}", pickup.getIdentifier(), statusMessage);

            // On failure, listeners get an Error with a retry message and the requested flag, not
            // the previous one; for pickup 42 the message reads "Unable to toggle awaiting for
            // order 42 -- please try again later".
            String errorMessage = String.format("Unable to toggle awaiting for order %s -- please try again later", pickup.getIdentifier());
            owner.notifyAwaitingItem(pickup, errorMessage, awaiting);
         }
      });
   }
}
