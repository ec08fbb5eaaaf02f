/*
 * Tracks customer pickups against place events and reports their progress to a backend and to
 * registered listeners. Place events reach a PickupEventHandler, which passes them to its own
 * thread and then calls handlePlaceArrival. That method finds every stored pickup for the place,
 * marks it arrived and posts a status built by buildStatusInfo. On success it saves the pickup and
 * tells each listener. The start, stop and awaiting tasks in this package use the same REST
 * client, URL builder, store and notify methods through their owner reference. Listeners are held
 * weakly, so one that is no longer referenced elsewhere drops out of every notification loop.
 */
package com.ralrelix.sdk.pickup;

import android.os.Handler;
import android.os.Message;

import com.ralrelix.android.Pickup;
import com.ralrelix.android.PickupEventListener;
import com.ralrelix.android.PickupManager;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.internal.orders.InternalPickup;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.internal.protocol.LocationUpdate;
import com.ralrelix.internal.protocol.OrderRestResponse;
import com.ralrelix.internal.protocol.PickupStatusInfo;
import com.ralrelix.sdk.store.PickupStore;
import com.ralrelix.sdk.placedata.PlaceRepository;
import com.ralrelix.sdk.threads.ThreadFactory;
import com.ralrelix.sdk.rest.RestClient;
import com.ralrelix.sdk.rest.RestConfig;
import com.ralrelix.sdk.rest.UrlBuilder;
import com.ralrelix.sdk.support.PickupFieldMapper;
import com.ralrelix.sdk.core.RestCallback;
import com.ralrelix.sdk.core.SdkContext;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.sensor.LocationFix;
import com.ralrelix.sdk.places.PlaceEventListener;
import com.ralrelix.sdk.places.PlaceMonitor;
import com.ralrelix.sdk.places.PlaceStatus;
import com.ralrelix.sdk.places.PlaceSubscriber;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

public class PickupMonitor {

   public static final Logger log = new Logger(PickupMonitor.class.getName());

   public LocalPickupStore pickupStore;
   public PlaceMonitor placeMonitor;
   public PlaceRepository placeRepository;
   public PlaceSubscriber placeSubscriber;
   public final RestClient<OrderRestResponse> restClient;
   public final UrlBuilder endpoints;
   /**
    * Keyed by the public listener, with its per-listener handler as the value; as a WeakHashMap,
    * an entry disappears once its listener is otherwise unreachable, and the notify methods use
    * only the keys.
    */
   public Map<PickupEventListener, PickupEventHandler> listeners = new WeakHashMap<PickupEventListener, PickupEventHandler>();

   public final ExecutorService executor;

   public PickupMonitor(LocalPickupStore pickupStore, PlaceRepository placeRepository, PlaceMonitor placeMonitor, PlaceSubscriber placeSubscriber, RestConfig restConfig, UrlBuilder urlBuilder) {
      this.pickupStore = pickupStore;
      this.placeRepository = placeRepository;
      this.placeMonitor = placeMonitor;
      this.placeSubscriber = placeSubscriber;

      this.restClient = new RestClient<OrderRestResponse>(restConfig);
      this.endpoints = urlBuilder;

      this.executor = ThreadFactory.newExecutor("PickupEvents");
   }

   /**
    * A non-null message is wrapped in java.lang.Error, so listeners get null on success and an
    * Error carrying the text on failure; the stop and awaiting notifications below follow the same
    * convention.
    */
   public final void notifyStartMonitoring(Pickup pickup, String errorMessage) {
      for (Iterator i = this.listeners.entrySet().iterator(); i.hasNext(); ) {
         Map.Entry e = (Map.Entry) i.next();
         ((PickupEventListener)e.getKey()).didStartMonitoringPickup(pickup, errorMessage != null?new Error(errorMessage):null);
      }
   }

   /**
    * An IOException from the store is logged and swallowed, so callers go on to notify listeners
    * even when the pickup was not persisted.
    */
   public final void savePickup(InternalPickup internalPickup) {

      try{
         pickupStore.save(internalPickup);
      } catch (IOException e){
         log.error("savePickup error for pickup: {}", internalPickup.getIdentifier(), e);
      }
   }

   public final void notifyStopMonitoring(Pickup pickup, PickupManager.PickupCompletionReason reason, String error){

      for (Map.Entry<PickupEventListener, PickupEventHandler> e : this.listeners.entrySet() ) {

         e.getKey().didStopMonitoringPickup(pickup, reason, error != null?new Error(error):null);
      }
   }

   public final void notifyAwaitingItem(Pickup pickup, String errorMessage, Boolean awaiting){

      for (Map.Entry<PickupEventListener, PickupEventHandler> e : this.listeners.entrySet() ) {

         e.getKey().didSetAwaitingItemForPickup(pickup, awaiting, errorMessage != null?new Error(errorMessage):null);
      }
   }

   public final void handlePlaceArrival(final String forUuid){

      // Check if there are any pending orders for our arrival
      PickupStore pickupStore = this.pickupStore;

      // Matches are collected into a separate list before any request is sent, so no request or
      // callback runs while the store's collection is being iterated; if no stored pickup names
      // this place, nothing is sent.
      List<InternalPickup> pickupsForPlace = new ArrayList<InternalPickup>();

      for (Iterator itt = pickupStore.getAll().iterator(); itt.hasNext();) {
         InternalPickup p = (InternalPickup) itt.next();
         // equals is called on the stored pickup's UUID, so each stored pickup needs a non-null
         // place UUID; a null argument simply matches nothing.
         if (p.getPlaceUuid().equals(forUuid)) {
            pickupsForPlace.add(p);
         }
      }

      for (final InternalPickup internalPickup : pickupsForPlace) {
         // The arrived flag is set before the status is built, so the posted PickupStatusInfo,
         // which carries the pickup itself, already shows the arrival; the flag is persisted only
         // in the success callback.
         internalPickup.setHasArrived(Boolean.TRUE);
         final PickupStatusInfo statusInfo = buildStatusInfo(internalPickup);
         // One request goes out per matching pickup, to v1/pickups/<id>/arrived, so id 42 gives
         // v1/pickups/42/arrived; a failure is only logged and no listener hears of it.
         restClient.send(endpoints.buildUrl(String.format("v1/pickups/%s/arrived", internalPickup.getIdentifier())), null, statusInfo, OrderRestResponse.class, new RestCallback() {
            @Override
            public void onFailure(int statusCode, String statusMessage) {
               log.warn("Error communicating order arrival for pickup: {}, statusCode [{}], errorMessage",
                       internalPickup.getIdentifier(), statusCode, statusMessage);
            }

            @Override
            public void onSuccess(Object arg) {
               OrderRestResponse response = (OrderRestResponse) arg;
               log.debug("Successfully communicated arrival for pickup: {}, response: {}", internalPickup.getIdentifier(), response);

               savePickup(internalPickup);

               // Notify our listeners the order has arrived
               for (PickupEventListener l : listeners.keySet()) {
                  // Each listener gets its own freshly built Pickup; the mapper copies only
                  // non-null fields, so absent values stay at the Pickup defaults.
                  Pickup publicPickup = new Pickup();
                  try {
                     PickupFieldMapper<Pickup> mapper = PickupConverter.pickupMapper;
                     mapper.setIfNotNull(publicPickup, "identifier", internalPickup.getIdentifier());
                     mapper.setIfNotNull(publicPickup, "placeIdentifier", internalPickup.getPlaceUuid());
                     mapper.setIfNotNull(publicPickup, "isAwaitingItem", internalPickup.getIsAwaitingItem());
                     mapper.setIfNotNull(publicPickup, "hasArrived", internalPickup.getHasArrived());
                     Map<String, String> attributes = internalPickup.getAttributes();
                     if (attributes != null && !attributes.isEmpty()) {
                        // Attributes are copied entry by entry into a new map so the listener's
                        // Pickup does not share the internal pickup's map; a null or empty
                        // attribute map is left unset.
                        Map<String, String> copyOfMap = new HashMap<String, String>();
                        for (Map.Entry<String, String> entry : attributes.entrySet()) {
                           copyOfMap.put(entry.getKey(), entry.getValue());
                        }
                        PickupConverter.pickupMapper.setIfNotNull(publicPickup, "attributes", copyOfMap);
                     }
                  } catch (Exception ex) {
                     // A mapping failure is logged, and the listener is still called with whatever
                     // fields were set before the exception.
                     PickupConverter.log.error("Attempting to map a NULL InternalPickup");
                  }
                  l.didArriveAtPickup(publicPickup, null);
               }
            }
         });
      }
   }

   // Build the status info, including the latest location fix if there is one
   public final PickupStatusInfo buildStatusInfo(final InternalPickup internalPickup){
      PickupStatusInfo statusInfo = new PickupStatusInfo();
      statusInfo.setPickup(internalPickup);
      statusInfo.setAwaitingItem(internalPickup.getIsAwaitingItem());
      statusInfo.setPlaceId(internalPickup.getPlaceUuid());

      // Uses the last known fix from the shared SDK context; when there is none, the status goes
      // out without a current location.
      LocationFix locationFix = SdkContext.getInstance().services.getLocationProvider().getLastLocation();
      if (locationFix != null){
         LocationUpdate locationUpdate = new LocationUpdate();
         locationUpdate.setHorizontalAccuracy(locationFix.horizontalAccuracy);
         locationUpdate.setLatitude(locationFix.latitude);
         locationUpdate.setLongitude(locationFix.longitude);
         locationUpdate.setTimestamp(locationFix.timestamp);
         // This is the offset of the device's default zone at this moment, in milliseconds and
         // including daylight saving; for example, a zone five hours behind UTC gives -18000000.
         locationUpdate.setTimezoneOffset(TimeZone.getDefault().getOffset(System.currentTimeMillis()));
         statusInfo.setCurrentLocation(locationUpdate);
      }
      return statusInfo;
   }

   /**
    * Android Handler that moves place events onto the Looper of the thread that created it before
    * acting on them; the status, enter and exit callbacks are ignored, and only onPlaceEvent leads
    * anywhere.
    */
   public class PickupEventHandler extends Handler implements PlaceEventListener {

      public final WeakReference<PickupEventListener> listenerRef;

      public PickupEventHandler(PickupEventListener listener){
         this.listenerRef = new WeakReference<PickupEventListener>(listener);
      }

      @Override
      public void onPlaceStatus(PlaceStatus status){
         //noop
      }

      @Override
      public void onPlaceEnter(InternalPlaceEvent event){
         //noop
      }

      @Override
      public void onPlaceExit(InternalPlaceEvent event){
         //noop
      }

      @Override
      public void onPlaceEvent(InternalPlaceEvent event){
         Message m = Message.obtain();
         m.what = 0;
         m.obj = event;
         sendMessage(m);
      }

      @Override
      public void handleMessage(Message msg) {

         // Because the listener is held weakly, once it has been collected every message is
         // dropped.
         PickupEventListener l = listenerRef.get();
         if (l == null) {
            return;
         }

         switch(msg.what) {

            // Codes 0 and 4 both trigger an arrival check for the event's place, while 1 to 3 and
            // any other code are ignored; onPlaceEvent sends only code 0.
            case 0:
            case 4:

               InternalPlace p = ((InternalPlaceEvent)msg.obj).getInternalPlace();

               // We are only interested if a Pickup arrived at this place
               String placeUuid = p.getUuid();
               handlePlaceArrival(placeUuid);

               break;

            case 1:
            case 2:
            case 3:
            default:
               break;
         }
      }
   }
}
