/*
 * Runnable that turns a public Pickup into an internal one and announces it to the backend as on
 * the way. Once the backend accepts it, the task stores it, subscribes to place events and tells
 * listeners that monitoring began. If the device is already at the pickup's place, arrival is
 * handled at once instead of waiting for a place event.
 */
package com.ralrelix.sdk.pickup;

import com.ralrelix.android.Pickup;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.internal.protocol.OrderRestResponse;
import com.ralrelix.internal.protocol.PickupStatusInfo;
import com.ralrelix.sdk.core.RestCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StartMonitoringTask implements Runnable {

   public final PickupMonitor owner;
   public final Pickup pickup;

   public StartMonitoringTask(final PickupMonitor owner, final Pickup pickup){
      this.owner = owner;
      this.pickup = pickup;
   }

   @Override
   public void run() {
         // A null attribute map becomes an empty map; otherwise every entry is copied, so later
         // changes to the caller's map do not reach the stored pickup.
         Map<String, String> attrs = pickup.getAttributes();
         Map<String, String> copyOfMap = new HashMap<String,String>();

         if (attrs != null){
            for (String key: attrs.keySet()){
               copyOfMap.put(key, attrs.get(key));
            }
         }

         final InternalPickup internalPickup = new InternalPickup();
         internalPickup.setAttributes(copyOfMap);

         // setIfNotNull leaves a field unset when the public value is null, so an absent
         // identifier or flag stays at the InternalPickup default.
         PickupConverter.internalPickupMapper.setIfNotNull(internalPickup, "identifier", pickup.getIdentifier());
         PickupConverter.internalPickupMapper.setIfNotNull(internalPickup, "placeUuid", pickup.getPlaceIdentifier());
         PickupConverter.internalPickupMapper.setIfNotNull(internalPickup, "isAwaitingItem", pickup.getIsAwaitingItem());
         PickupConverter.internalPickupMapper.setIfNotNull(internalPickup, "hasArrived", pickup.getHasArrived());

         final PickupStatusInfo statusInfo = owner.buildStatusInfo(internalPickup);

         final PickupMonitor monitor = owner;
         owner.restClient.send(owner.endpoints.buildUrl(String.format("v1/pickups/%s/onTheWay", this.pickup.getIdentifier())), null, statusInfo, OrderRestResponse.class, new RestCallback(){
            @Override
            public void onFailure(int statusCode, String statusMessage) {
               monitor.log.warn("Error communicating startMonitoring for order: {}, statusCode [{}], errorMessage", pickup.getIdentifier(), statusCode, statusMessage);

               String errorMessage = String.format("Unable to begin monitoring for order %s -- please try again later", pickup.getIdentifier());
               // On failure nothing is saved or subscribed, and listeners receive an Error with
               // the retry text.
               monitor.notifyStartMonitoring(pickup, errorMessage);
            }

            @Override
            public void onSuccess(Object arg) {
               OrderRestResponse response = (OrderRestResponse) arg;

               monitor.log.debug("Successfully started monitoring pickup: {}, response: {}", internalPickup.getIdentifier(), response);

               // The pickup must be saved before the lookup below, because handlePlaceArrival
               // finds pickups by reading the store.
               monitor.savePickup(internalPickup);

               monitor.placeSubscriber.subscribe();

               monitor.notifyStartMonitoring(pickup, null);

               // Lookup pickup place UUID
               try {
                  for (Iterator placeIt = monitor.placeRepository.placesCurrentlyAt(); placeIt.hasNext();) {
                     InternalPlace place = (InternalPlace) placeIt.next();
                     // The loop stops at the first match, so arrival is handled only once even if
                     // the place appears more than once; if placesCurrentlyAt throws, no arrival
                     // check happens, though monitoring has already been reported as started.
                     if (place.getUuid().equals(internalPickup.getPlaceUuid())) {
                        monitor.handlePlaceArrival(place.getUuid());
                        break;
                     }
                  }
               } catch (IOException e1) {
                  monitor.log.error("Error determining placesCurrentlyAt for pickup: {}", internalPickup.getIdentifier(), e1);
               }
            }
         });
      }
   }
