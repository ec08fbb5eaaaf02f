// Stand-in for Urban Airship's Gimbal adapter (not served): starts the location SDK's place monitoring and records its place entries and exits as Airship region events.
package com.urbanairship.gimbal;

import android.content.Context;

import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.sdk.core.OrderServices;
import com.ralrelix.sdk.pickup.PickupMonitor;
import com.ralrelix.sdk.places.PlaceEventListener;
import com.ralrelix.sdk.places.PlaceStatus;
import com.urbanairship.UAirship;
import com.urbanairship.location.RegionEvent;

public class GimbalAdapter {
    private static GimbalAdapter shared;

    private final Context context;
    /** Held here: the SDK's place monitor keeps its listeners weakly. Null until started. */
    private PlaceEventListener placeEvents;

    private GimbalAdapter(Context context) {
        this.context = context;
    }

    /** One adapter an application. */
    public static synchronized GimbalAdapter shared(Context context) {
        if (shared == null || shared.context != context.getApplicationContext()) {
            shared = new GimbalAdapter(context.getApplicationContext());
        }
        return shared;
    }

    /** Listens to the places of the SDK, which the API key set up; a second start changes nothing. */
    public synchronized boolean start() {
        // The start here takes no Gimbal API key, unlike Airship's adapter, whose start needs one.
        if (placeEvents == null) {
            placeEvents = new PlaceEventListener() {
                @Override
                public void onPlaceStatus(PlaceStatus status) {
                }

                @Override
                public void onPlaceEnter(InternalPlaceEvent event) {
                    record(event, RegionEvent.BOUNDARY_EVENT_ENTER);
                }

                @Override
                public void onPlaceExit(InternalPlaceEvent event) {
                    record(event, RegionEvent.BOUNDARY_EVENT_EXIT);
                }

                @Override
                public void onPlaceEvent(InternalPlaceEvent event) {
                }
            };
            PickupMonitor monitor = OrderServices.getInstance().getPickupMonitor();
            monitor.placeMonitor.pickupListeners.addListener(placeEvents);
            monitor.placeSubscriber.subscribe();
        }
        return true;
    }

    private static void record(InternalPlaceEvent event, int boundary) {
        UAirship.shared().getAnalytics().recordRegionEvent(new RegionEvent(event.getInternalPlace().getUuid(), "Gimbal", boundary));
    }
}
