/*
 * Runs DSBTools with and without a licence key and checks which callback it reports. run collects
 * the callbacks and idles the main looper until one arrives, while a RefusingLicenseServer,
 * started fresh for each test after the DSB singletons are reset, records the requests it
 * receives. With a key, the JVM's HTTPS proxy properties point at that server so the licence check
 * is refused, and tearDown clears them again.
 */
package com.nortaria.mobile.orb.dsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import com.nortaria.mobile.orb.R;

import java.util.ArrayList;
import java.util.List;

import net.teldalix.dsb.DsbTestSupport;
import net.teldalix.dsb.standin.RefusingLicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DSBTools over the SDK: the licence decides between the normal flow and the DSB dialog. */
@RunWith(RobolectricTestRunner.class)
public class DsbToolsTest {

    private RefusingLicenseServer server;

    @Before
    public void setUp() throws Exception {
        // Reset first so no licence state from an earlier test carries over.
        DsbTestSupport.resetSingletons();
        server = new RefusingLicenseServer();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop();
    }

    /** Runs DSBTools and returns its callbacks, "dialog:ACTION" or "complete:ACTION". */
    private static List<String> run(Context context) throws InterruptedException {
        List<String> calls = new ArrayList<>();
        new DSBTools(context).run(new DSBTools.DSBSafetyCallback() {
            @Override
            public void onDialog(DSBTools.Action action) {
                calls.add("dialog:" + action);
            }

            @Override
            public void onComplete(DSBTools.Action action) {
                calls.add("complete:" + action);
            }
        });
        // Up to 400 rounds of 25 ms, about ten seconds, ending as soon as any callback arrives; an
        // empty list means none came in time.
        for (int i = 0; i < 400 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return calls;
    }

    @Test
    public void withoutKeyTheAppGoesOnInTheNormalFlow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        assertEquals(List.of("complete:PASS"), run(app));
        // Without a key the licence server is never contacted.
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void refusedLicenceBringsTheDsbDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the key's string id is overridden; every other resource comes from the application.
        Resources keyed = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.detectsafebrowsing_key ? "TEST-KEY" : super.getString(id);
            }
        };
        // DSBTools receives this wrapper, so it reads the key through the overridden resources.
        Context withKey = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return keyed;
            }
        };
        // The licence server is reached through this machine's proxy setting, which the stand-in refuses.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));

        // A refused licence must give exactly one callback, a RESTRICT dialog, and no completion.
        assertEquals(List.of("dialog:RESTRICT"), run(withKey));
        // A CONNECT as the first request shows the HTTPS call went through the proxy setting.
        assertTrue(server.requests().get(0).startsWith("CONNECT "));
    }
}
