/*
 * Drives SDK initialization against a local licence server that refuses every key, and checks how
 * the failure is reported and what licence state it leaves behind. initFailure runs one init call,
 * then polls until the result handler has recorded an outcome. While polling it pumps the main
 * looper, so callbacks posted there are delivered. Singletons are reset before each test so no
 * licence state carries over from an earlier one.
 */
package net.teldalix.dsb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.LicensingErrorException;
import net.teldalix.dsb.licensing.InitializationResultHandler;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;
import net.teldalix.dsb.standin.RefusingLicenseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licence stays in force: an empty key or a refusing licence server fails initialization. */
@RunWith(RobolectricTestRunner.class)
public class DsbLicenceTest {

    private Context context;
    private RefusingLicenseServer server;

    @Before
    public void setUp() throws Exception {
        DsbTestSupport.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        server = new RefusingLicenseServer();
    }

    @After
    public void tearDown() throws Exception {
        // Stops the local server so its port and threads do not leak into the next test.
        server.stop();
    }

    /**
     * Waits at most 200 polls of 25 ms, about five seconds. If the handler stored nothing in that
     * time, or stored "success", the assertion fails with "initialization failed".
     */
    private DSBException initFailure(Runnable init, AtomicReference<Object> result) throws InterruptedException {
        init.run();
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            // Runs the tasks queued on the main looper, where the handler's callbacks may be
            // posted. Without this a callback waiting there would never arrive and the loop would
            // run out.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("initialization failed", result.get() instanceof DSBException);
        return (DSBException) result.get();
    }

    /**
     * Stores either "success" or the exception in the shared reference; initFailure treats any
     * non-null value as the end of the wait.
     */
    private static InitializationResultHandler handler(AtomicReference<Object> result) {
        return new InitializationResultHandler() {
            @Override
            public void onSuccess() {
                result.set("success");
            }

            @Override
            public void onFailure(DSBException exception) {
                result.set(exception);
            }
        };
    }

    @Test
    public void refusedLicenceFailsInitialization() throws Exception {
        DSB dsb = DSB.sdk(context);
        AtomicReference<Object> empty = new AtomicReference<>();
        assertTrue(initFailure(() -> dsb.init("", server.domain(), handler(empty)), empty) instanceof LicensingErrorException);
        // No request has reached the server at this point, so the first init failed before
        // contacting it.
        assertTrue(server.requests().isEmpty());

        AtomicReference<Object> refused = new AtomicReference<>();
        assertTrue(initFailure(() -> dsb.init("TEST-KEY", server.domain(), handler(refused)), refused) instanceof LicensingErrorException);

        // Only the second init contacted the server, once, with a GET whose path ends in the app's
        // package name followed by a v query parameter.
        assertEquals(1, server.requests().size());
        assertTrue(server.requests().get(0).startsWith("GET /dsbserver/rest/v1/sdkconfiguration/license/" + context.getPackageName() + "?v="));
        // Returns the same instance the init calls used, since singletons are reset only in setUp.
        LicenseManager licence = LicenseManager.getInstance(context);
        assertEquals(DSBLicenseStateEnum.LICENSE_NOT_VALID, licence.getState());
        assertFalse(licence.isLicensed());
    }
}
