/*
 * Holds the pickup monitor for the current SdkServices, building it lazily and rebuilding the
 * whole holder when the services are replaced. getInstance goes through SdkServices.getInstance(),
 * which throws if the SDK is not initialized.
 */
package com.ralrelix.sdk.core;

import android.content.Context;

import com.ralrelix.sdk.pickup.LocalPickupStore;
import com.ralrelix.sdk.pickup.PickupMonitor;
import com.ralrelix.sdk.placedata.PlaceRepository;
import com.ralrelix.sdk.places.PlaceMonitor;
import com.ralrelix.sdk.places.PlaceSubscriber;

/** The pickup services of the current SDK services. */
public class OrderServices {
    private static OrderServices instance;

    public final SdkServices services;
    private PickupMonitor pickupMonitor;

    private OrderServices(SdkServices services) {
        this.services = services;
    }

    public static synchronized OrderServices getInstance() {
        SdkServices services = SdkServices.getInstance();
        // The check is by identity, so after initialize runs for a different application context
        // the old holder and its monitor are dropped.
        if (instance == null || instance.services != services) {
            instance = new OrderServices(services);
        }
        return instance;
    }

    public synchronized PickupMonitor getPickupMonitor() {
        if (pickupMonitor == null) {
            LocalPickupStore store;
            try {
                store = new LocalPickupStore(services.settings.getMasterKey(),
                        services.context.getSharedPreferences("com.ralrelix.pickups", Context.MODE_PRIVATE));
            } catch (Exception e) {
                throw new IllegalStateException("Unable to open the pickup store", e);
            }
            // One PlaceMonitor is given to both the PickupMonitor and the PlaceSubscriber, so the
            // two share its listener list.
            PlaceMonitor placeMonitor = new PlaceMonitor();
            pickupMonitor = new PickupMonitor(store, new PlaceRepository(), placeMonitor, new PlaceSubscriber(placeMonitor),
                    services.restConfig, services.urlBuilder);
        }
        return pickupMonitor;
    }
}
