/*
 * Checks the log-capture path end to end: one line written through the SDK Logger must reach two
 * registered destinations. One is a file on external storage; the other is an uploader that sends
 * to a local HTTPS test server. The test registers both in the static LogCapture registry, reads
 * the saved file, forces one refused upload, then lets a second upload through. Process-wide
 * state, the default SSL socket factory and the registry, is put back in finally blocks so later
 * tests start clean.
 */
package com.ralrelix.logging.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.ralrelix.GimbalTestServer;
import com.ralrelix.logging.capture.dests.SDCardFiles;
import com.ralrelix.logging.capture.dests.Upload;
import com.ralrelix.logging.capture.rest.RestException;
import com.ralrelix.sdk.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

@RunWith(RobolectricTestRunner.class)
public class LogCaptureTest {

    @Test
    public void sdkLogLinesGoToFilesAndAreUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saved so the outer finally can restore the JVM-wide default, which the test replaces two
        // lines down so that HTTPS calls trust the test server.
        SSLSocketFactory defaultSockets = HttpsURLConnection.getDefaultSSLSocketFactory();
        try (GimbalTestServer server = new GimbalTestServer(true)) {
            HttpsURLConnection.setDefaultSSLSocketFactory(server.ssl.getSocketFactory());
            SDCardFiles files = new SDCardFiles(app);
            Upload upload = new Upload(app, server.hostAndPort(), "token-1", "app-1", "instance-1");
            // addDest is static, so both destinations stay registered for the whole process until
            // removeDest runs in the inner finally block.
            LogCapture.addDest(files);
            LogCapture.addDest(upload);
            try {
                // The logger is named by a full class name. The assertions below expect it written
                // with its leading package parts dropped, next to the level, and the exception's
                // class and message on a line of their own.
                new Logger("com.ralrelix.sdk.pickup.PickupMonitor").warn("pickup {} failed", "order-9", new IOException("boom"));

                // Filtering on the "log-" prefix skips any other files in that folder; expecting
                // exactly one means the single warning went to a single file.
                File[] logs = new File(app.getExternalFilesDir(null), app.getPackageName()).listFiles((dir, name) -> name.startsWith("log-"));
                assertEquals(1, logs.length);
                String saved = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
                // Each check passes the whole file text as its message, so a failed assertion
                // shows what was actually written.
                assertTrue(saved, saved.contains(" WARN pickup.PickupMonitor "));
                assertTrue(saved, saved.contains("pickup order-9 failed\n"));
                assertTrue(saved, saved.contains("java.io.IOException: boom\n"));

                // a refused upload keeps the file for the next pass
                server.statuses.put("/log/app-1/instance-1/", 500);
                try {
                    upload.upload();
                    fail("a refused upload throws");
                } catch (RestException expected) {
                    assertEquals(500, expected.status);
                }
                // Takes the refused request off the server's queue, so the take after the retry
                // returns the PUT rather than the failed attempt.
                server.take();
                server.statuses.clear();
                upload.upload();
                GimbalTestServer.Request put = server.take();
                assertEquals("PUT", put.method);
                assertEquals("token-1", put.token);
                assertTrue(put.body, put.body.contains("pickup order-9 failed"));
                // Counts the files in the upload folder that still have content; zero after the
                // accepted PUT means the successful pass emptied or removed what the refused pass
                // had left.
                File[] left = new File(app.getApplicationInfo().dataDir, "debug-logs").listFiles((dir, name) -> name.length() > 0 && new File(dir, name).length() > 0);
                assertEquals(0, left.length);
            } finally {
                LogCapture.removeDest(files);
                LogCapture.removeDest(upload);
            }
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(defaultSockets);
        }
    }
}
