package com.nortaria.mobile.common.location;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.ralrelix.GimbalTestServer;
import com.ralrelix.android.PrivacyManager;
import com.ralrelix.android.PrivacyManager.ConsentState;
import com.ralrelix.android.PrivacyManager.ConsentType;
import com.ralrelix.android.PrivacyManager.GdprConsentRequirement;
import com.ralrelix.sdk.settings.Settings;
import com.urbanairship.gimbal.GimbalAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the SDK alone, without the app starting it
public class GimbalIntegrationTest {
    private GimbalTestServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new GimbalTestServer(false);
        app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(Settings.PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(Settings.SERVER_URL, "http://" + server.hostAndPort() + "/").commit();
        // the adapter stand-in is a process-wide singleton: start each test from a fresh one
        Field shared = GimbalAdapter.class.getDeclaredField("shared");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void initRegistersAndStartWaitsForLocationPermission() throws Exception {
        server.bodies.put("/v1/registration", "{\"gdprOptInRequired\":true}");

        GimbalIntegration.init(app, "key-1");

        GimbalTestServer.Request registration = server.take();
        assertEquals("/v1/registration", registration.path);
        assertEquals("ApiKey key-1", registration.authorization);
        awaitRequirement(GdprConsentRequirement.REQUIRED);

        GimbalIntegration.start(app, "key-1");
        assertFalse(GimbalAdapter.shared(app).isStarted());

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        GimbalIntegration.start(app, "key-1");
        assertTrue(GimbalAdapter.shared(app).isStarted());
    }

    @Test
    public void consentChangesAreSyncedOnce() throws Exception {
        GimbalIntegration.init(app, "key-1");
        server.take();
        awaitRequirement(GdprConsentRequirement.NOT_REQUIRED);
        PrivacyManager privacy = PrivacyManager.getInstance();
        assertEquals(ConsentState.CONSENT_UNKNOWN, privacy.getUserConsent(ConsentType.PLACES_CONSENT));

        privacy.setUserConsent(ConsentType.PLACES_CONSENT, ConsentState.CONSENT_REFUSED);
        GimbalTestServer.Request sync = server.take();
        assertEquals("/v1/privacy/consents", sync.path);
        assertTrue(sync.body, sync.body.contains("\"PLACES_CONSENT\":\"CONSENT_REFUSED\""));

        privacy.setUserConsent(ConsentType.PLACES_CONSENT, ConsentState.CONSENT_GRANTED);
        assertTrue(server.take().body.contains("CONSENT_GRANTED"));
        assertEquals(ConsentState.CONSENT_GRANTED, privacy.getUserConsent(ConsentType.PLACES_CONSENT));

        // the same answer again changes nothing and sends nothing
        privacy.setUserConsent(ConsentType.PLACES_CONSENT, ConsentState.CONSENT_GRANTED);
        assertNull(server.requests.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void emptyKeyTurnsGimbalOff() throws Exception {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);

        GimbalIntegration.init(app, "");
        GimbalIntegration.start(app, "");

        assertFalse(GimbalAdapter.shared(app).isStarted());
        assertNull(server.requests.poll(500, TimeUnit.MILLISECONDS));
    }

    private static void awaitRequirement(GdprConsentRequirement expected) throws InterruptedException {
        for (int i = 0; i < 100 && PrivacyManager.getInstance().getGdprConsentRequirement() != expected; i++) {
            Thread.sleep(50);
        }
        assertEquals(expected, PrivacyManager.getInstance().getGdprConsentRequirement());
    }
}
