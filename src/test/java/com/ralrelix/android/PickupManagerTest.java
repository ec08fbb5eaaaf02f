/*
 * Drives PickupManager against the local test server. setUp stores that server's URL in the SDK's
 * preferences, grants fine location and simulates a GPS fix. The test then steps pickups through a
 * refused start, a start that arrives at once, awaiting under refused and then granted consent, a
 * failed close, a successful close and a close of an already closed pickup. Each SDK call is
 * matched to its request through server.take and to its listener callback through event, both read
 * in strict order from blocking queues. Every expected request must therefore be consumed before
 * the next step.
 */
package com.ralrelix.android;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.ralrelix.GimbalTestServer;
import com.ralrelix.android.PrivacyManager.ConsentState;
import com.ralrelix.android.PrivacyManager.ConsentType;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.sdk.core.OrderServices;
import com.ralrelix.sdk.settings.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the SDK alone, without the app starting it
public class PickupManagerTest {
    private GimbalTestServer server;
    private Application app;
    /**
     * Filled from SDK callback threads and drained by event on the test thread.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    /**
     * Turns every callback into one line of text, so a single assertEquals checks the identifier,
     * reason, flags and error at once.
     */
    private final PickupEventListener listener = new PickupEventListener() {
        @Override
        public void didStartMonitoringPickup(Pickup pickup, Error error) {
            events.add("start " + pickup.getIdentifier() + " " + message(error));
        }

        @Override
        public void didStopMonitoringPickup(Pickup pickup, PickupManager.PickupCompletionReason reason, Error error) {
            events.add("stop " + pickup.getIdentifier() + " " + reason + " " + message(error));
        }

        @Override
        public void didSetAwaitingItemForPickup(Pickup pickup, Boolean awaiting, Error error) {
            events.add("awaiting " + pickup.getIdentifier() + " " + awaiting + " " + message(error));
        }

        @Override
        public void didArriveAtPickup(Pickup pickup, Error error) {
            events.add("arrived " + pickup.getIdentifier() + " " + pickup.getPlaceIdentifier() + " " + pickup.getHasArrived()
                    + " " + pickup.getAttributes());
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new GimbalTestServer(false);
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, unlike apply, so the URL is stored before the SDK is
        // started.
        app.getSharedPreferences(Settings.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(Settings.SERVER_URL, "http://" + server.hostAndPort() + "/").commit();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // The simulated fix at 59.91, 10.75 is what the awaiting request reports as latitude once
        // consent is granted.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(59.91);
        here.setLongitude(10.75);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void pickupIsMonitoredSetAwaitingAndStopped() throws Exception {
        // Registration is answered with gdprOptInRequired, so the consent set next governs what is
        // sent.
        server.bodies.put("/v1/registration", "{\"gdprOptInRequired\":true}");
        Gimbal.setApiKey(app, "key-2");
        // Each take consumes the request the previous call caused: here registration, then the
        // consent update.
        server.take();
        PrivacyManager.getInstance().setUserConsent(ConsentType.PLACES_CONSENT, ConsentState.CONSENT_REFUSED);
        server.take();
        PickupManager pickups = PickupManager.getInstance();
        pickups.addListener(listener);

        // refused by the server: reported, and nothing is kept
        Pickup refused = pickup("order-6");
        // A 500 on the onTheWay path makes the start fail and the pickup is not kept. Setting it
        // awaiting therefore reports No such Pickup found.
        server.statuses.put("/v1/pickups/order-6/onTheWay", 500);
        pickups.startMonitoringPickup(refused);
        assertEquals("/v1/pickups/order-6/onTheWay", server.take().path);
        assertEquals("start order-6 Unable to begin monitoring for order order-6 -- please try again later", event());
        pickups.setUserAwaitingItemForPickup(true, refused);
        assertEquals("awaiting order-6 true No such Pickup found", event());

        // the device is already at the pickup's place: arrival follows the start
        OrderServices.getInstance().getPickupMonitor().placeRepository.currentPlaces.add(new InternalPlace("place-1"));
        Pickup pickup = pickup("order-7");
        pickups.startMonitoringPickup(pickup);
        GimbalTestServer.Request onTheWay = server.take();
        assertEquals("/v1/pickups/order-7/onTheWay", onTheWay.path);
        assertTrue(onTheWay.body, onTheWay.body.contains("\"placeId\":\"place-1\""));
        // Consent was refused earlier, so the start must carry no currentLocation.
        assertFalse("no location without consent", onTheWay.body.contains("currentLocation"));
        assertEquals("start order-7 null", event());
        assertEquals("/v1/pickups/order-7/arrived", server.take().path);
        // The arrival event reports the place, the arrived flag and the attributes that pickup
        // set.
        assertEquals("arrived order-7 place-1 true {lane=2}", event());

        // Granting consent sends its own request, consumed next; the awaiting call after it
        // includes the simulated latitude.
        PrivacyManager.getInstance().setUserConsent(ConsentType.PLACES_CONSENT, ConsentState.CONSENT_GRANTED);
        server.take();
        pickups.setUserAwaitingItemForPickup(true, pickup);
        GimbalTestServer.Request awaiting = server.take();
        assertEquals("/v1/pickups/order-7/awaiting", awaiting.path);
        assertTrue(awaiting.body, awaiting.body.contains("\"awaitingItem\":true"));
        assertTrue(awaiting.body, awaiting.body.contains("\"latitude\":59.91"));
        assertEquals("awaiting order-7 true null", event());

        // a failed close keeps the pickup, so it can be closed again
        server.statuses.put("/v1/pickups/order-7/close", 503);
        // With 503 on close, the stop fails and the pickup stays monitored. Once the status is
        // removed the same stop succeeds, and a third stop finds nothing.
        pickups.stopMonitoringPickupWithReason(pickup, PickupManager.PickupCompletionReason.Fulfilled);
        server.take();
        assertEquals("stop order-7 Fulfilled Unable to stop monitoring order order-7 -- please try again later", event());
        server.statuses.remove("/v1/pickups/order-7/close");
        pickups.stopMonitoringPickupWithReason(pickup, PickupManager.PickupCompletionReason.Fulfilled);
        server.take();
        assertEquals("stop order-7 Fulfilled null", event());
        pickups.stopMonitoringPickupWithReason(pickup, PickupManager.PickupCompletionReason.Aborted);
        assertEquals("stop order-7 Aborted No such pickup found", event());
    }

    /**
     * Every pickup uses place-1 and attributes {lane=2}, which the arrival event echoes.
     */
    private static Pickup pickup(String id) {
        Pickup pickup = new Pickup();
        pickup.setIdentifier(id);
        pickup.setPlaceIdentifier("place-1");
        pickup.setAttributes(Collections.singletonMap("lane", "2"));
        return pickup;
    }

    /**
     * Waits at most 10 s for the next callback line, so a missing callback fails instead of
     * hanging.
     */
    private String event() throws InterruptedException {
        String event = events.poll(10, TimeUnit.SECONDS);
        if (event == null) {
            throw new AssertionError("no pickup event came");
        }
        return event;
    }

    /**
     * A null error prints as "null", so successful callbacks end in that word.
     */
    private static String message(Error error) {
        return error == null ? "null" : error.getMessage();
    }
}
