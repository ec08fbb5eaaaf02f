/*
 * Checks how StarterActivity's version check can stop the start, using StartTest's helpers: each
 * test serves edited bank data, launches the starter and waits for the dialog tagged for its case
 * instead of the disclosure. The upgrade case checks that the positive button opens the store and
 * finishes the starter; the maintenance case restarts the server on the same port to end the
 * outage and retries; the environment case picks a custom base URL and signs in through it.
 * tearDown stops the server and forgets the application through StartTest.stop.
 */
package com.nortaria.mobile.orb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.nortaria.mobile.common.config.ConfigHelper;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import bankserver.BankServer;

/** StarterActivity's version check stopping the start (a restricted version, a maintenance outage) and its environment choice. */
@RunWith(RobolectricTestRunner.class)
public class StarterDialogsTest {
    /**
     * Set by each test and replaced when the maintenance test restarts the server, so tearDown
     * always stops the live one.
     */
    private BankServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        StartTest.stop(server);
    }

    @Test
    public void restrictedVersionStopsAtTheUpgradeDialogWhichOpensTheStore() throws Exception {
        // The restricted list names another version and this build's VERSION_NAME, so this build
        // is the one matched.
        server = StartTest.serve(app, data -> data.getAsJsonObject("apps").getAsJsonObject("orb-android")
                .addProperty("androidUpgradeRestrictedVersions", "3021.0.0.1000, " + BuildConfig.VERSION_NAME));
        Activity starter = StartTest.launch(app);
        DialogFragment upgrade = StartTest.await(() -> StartTest.dialog(starter, "AppUpgrade"));
        StartTest.show(starter);
        assertTrue(StartTest.texts(upgrade.getDialog().getWindow().getDecorView())
                .contains("This version is no longer supported. Please update."));
        // The disclosure must not appear while the upgrade dialog holds the start.
        assertNull(StartTest.dialog(starter, "Launch_Disclosure"));

        upgrade.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        // The store link goes out as an implicit VIEW intent, recorded rather than opened.
        Intent store = shadowOf(starter).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("play.google.com"));
        // The starter finishes itself, so the app does not go on past the upgrade.
        assertTrue(starter.isFinishing());
    }

    @Test
    public void maintenanceShowsTheOutageDialogWhoseRetryGoesOnOnceItEnds() throws Exception {
        // The server starts with the maintenance flag set, so the starter's version check meets
        // the outage.
        server = StartTest.serve(app, data -> data.addProperty("maintenance", true));
        Activity starter = StartTest.launch(app);
        DialogFragment outage = StartTest.await(() -> StartTest.dialog(starter, "Launch_Maintenance_Outage"));
        StartTest.show(starter);
        assertTrue(StartTest.texts(outage.getDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.maintenance_outage_default_text)));
        assertNull(StartTest.dialog(starter, "Launch_Disclosure"));
        // No call of the start met maintenance but the starter's own check: the app is not restarted
        for (int i = 0; i < 30; i++) {
            // Three seconds of looper and real time give any restart a chance to show before the
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // No activity may have been started while the outage dialog showed.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Maintenance ends: the server is back on the same address
        int port = server.port();
        server.stop();
        // Restarted on the project's unedited data, without the added maintenance flag.
        server = BankServer.start(port, Paths.get("stubs/bankserver/bank-data.json"));
        outage.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        // Retry must rerun the check and reach the disclosure now that maintenance is over.
        StartTest.await(() -> StartTest.dialog(starter, "Launch_Disclosure"));
        StartTest.show(starter);
    }

    @Test
    public void theChosenCustomEnvironmentServesTheWholeRun() throws Exception {
        server = StartTest.serve(app, data -> { });
        // With this placeholder base URL set, the test expects the starter to open the environment
        // dialog.
        ConfigHelper.getInstance(app).setBaseUrl("https://bank.{environment}.example");
        Activity starter = StartTest.launch(app);
        DialogFragment environments = StartTest.await(() -> StartTest.dialog(starter, "fragment_environment"));
        // The list dialog is an AndroidX one, and the last entry is clicked by position.
        ListView list = ((AlertDialog) environments.getDialog()).getListView();
        list.performItemClick(null, list.getCount() - 1, 0); // Custom

        DialogFragment custom = StartTest.await(() -> StartTest.dialog(starter, "fragment_custom_environment"));
        EditText url = custom.getDialog().findViewById(R.id.custom_environment_url_edittext);
        // The custom dialog is a framework AlertDialog; the AndroidX button constant has the same
        // value.
        Button proceed = ((android.app.AlertDialog) custom.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        url.setText("bank.example");
        // A host without a scheme is refused with a toast and the dialog stays, so the same button
        // is pressed again.
        proceed.performClick();
        assertEquals("URL is malformed", ShadowToast.getTextOfLatestToast());
        url.setText(server.baseUrl());
        proceed.performClick();

        // Continues from the same starter, whose disclosure now follows the environment choice.
        Activity main = StartTest.signIn(app, starter, server, "alice", "alice-pass-1");
        // The chosen URL has replaced the placeholder as ConfigHelper's base URL for the rest of
        // the run.
        assertEquals(server.baseUrl(), ConfigHelper.getInstance(app).getBaseUrl());
        assertTrue(StartTest.texts(main.getWindow().getDecorView()).contains("*1001"));
    }
}
