/*
 * Exercises GimbalIntegration with the location SDK talking to a local test server, under a plain
 * Application so the app's own startup code doesn't run. setUp points the SDK's stored server URL
 * at the test server before any test starts it. The tests then check that start does nothing until
 * fine location permission is granted, that each change of places consent is synced to the server
 * exactly once, and that an empty key sends no requests at all. Helpers fake entering a place by
 * calling the SDK's place listeners, and poll for the GDPR consent requirement.
 */
package com.nortaria.mobile.common.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.ralrelix.GimbalTestServer;
import com.ralrelix.internal.location.services.InternalPlaceEvent;
import com.ralrelix.internal.places.InternalPlace;
import com.ralrelix.android.PrivacyManager;
import com.ralrelix.android.PrivacyManager.ConsentState;
import com.ralrelix.android.PrivacyManager.ConsentType;
import com.ralrelix.android.PrivacyManager.GdprConsentRequirement;
import com.ralrelix.sdk.core.OrderServices;
import com.ralrelix.sdk.places.PlaceEventListener;
import com.ralrelix.sdk.settings.Settings;
import com.urbanairship.UAirship;
import com.urbanairship.location.RegionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the SDK alone, without the app starting it
public class GimbalIntegrationTest {
    /**
     * Collects the HTTP requests the SDK sends. Tests read its queue with take() and poll().
     */
    private GimbalTestServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new GimbalTestServer(false);
        app = RuntimeEnvironment.getApplication();
        // commit() rather than apply(), so the URL is written synchronously before any test starts
        // the SDK.
        app.getSharedPreferences(Settings.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(Settings.SERVER_URL, "http://" + server.hostAndPort() + "/").commit();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void startWaitsForLocationPermission() throws Exception {
        // Region events are read back from UAirship's analytics, so it is taken off before the
        // integration starts.
        UAirship.takeOff(app, null);
        GimbalIntegration.init(app, "key-1");

        // Started before the permission is granted, so entering place-1 must record nothing.
        GimbalIntegration.start(app, "key-1");
        enterPlace("place-1");
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        // The second start, after the grant, must begin tracking; place-2 is the only region
        // expected.
        GimbalIntegration.start(app, "key-1");
        enterPlace("place-2");

        List<String> entered = new ArrayList<>();
        for (RegionEvent event : UAirship.shared().getAnalytics().getRegionEvents()) {
            entered.add(event.getRegionId());
        }
        assertEquals(List.of("place-2"), entered);
    }

    @Test
    public void consentChangesAreSyncedOnce() throws Exception {
        GimbalIntegration.init(app, "key-1");
        // The first request is taken without checks, so later take() calls see only consent syncs.
        server.take();
        // Polled for until it arrives, so consent is read only once the requirement is known.
        awaitRequirement(GdprConsentRequirement.NOT_REQUIRED);
        PrivacyManager privacy = PrivacyManager.getInstance();
        assertEquals(ConsentState.CONSENT_UNKNOWN, privacy.getUserConsent(ConsentType.PLACES_CONSENT));

        privacy.setUserConsent(ConsentType.PLACES_CONSENT, ConsentState.CONSENT_REFUSED);
        GimbalTestServer.Request sync = server.take();
        assertEquals("/v1/privacy/consents", sync.path);
        // The body is passed as the failure message, so a mismatch shows what was actually sent.
        assertTrue(sync.body, sync.body.contains("\"PLACES_CONSENT\":\"CONSENT_REFUSED\""));

        privacy.setUserConsent(ConsentType.PLACES_CONSENT, ConsentState.CONSENT_GRANTED);
        assertTrue(server.take().body.contains("CONSENT_GRANTED"));
        assertEquals(ConsentState.CONSENT_GRANTED, privacy.getUserConsent(ConsentType.PLACES_CONSENT));

        // the same answer again changes nothing and sends nothing
        privacy.setUserConsent(ConsentType.PLACES_CONSENT, ConsentState.CONSENT_GRANTED);
        // Waits half a second. A null poll means no request went out.
        assertNull(server.requests.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void emptyKeyTurnsGimbalOff() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);

        GimbalIntegration.init(app, "");
        GimbalIntegration.start(app, "");

        // Even with the permission granted, an empty key must send nothing within the 500 ms
        // window.
        assertNull(server.requests.poll(500, TimeUnit.MILLISECONDS));
    }

    /** What the SDK's place detection does when the device enters a place. */
    private static void enterPlace(String id) {
        // Calls onPlaceEnter on every listener in the pickup monitor, as a real place entry would.
        // With no listeners registered, nothing is recorded.
        for (PlaceEventListener listener : OrderServices.getInstance().getPickupMonitor().placeMonitor.pickupListeners) {
            listener.onPlaceEnter(new InternalPlaceEvent(new InternalPlace(id)));
        }
    }

    private static void awaitRequirement(GdprConsentRequirement expected) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart (about 5 s), then asserts, so a timeout reports the
        // last requirement seen.
        for (int i = 0; i < 100 && PrivacyManager.getInstance().getGdprConsentRequirement() != expected; i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, PrivacyManager.getInstance().getGdprConsentRequirement());
    }
}
