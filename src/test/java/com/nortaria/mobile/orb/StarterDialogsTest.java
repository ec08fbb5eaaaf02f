package com.nortaria.mobile.orb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bankserver.BankServer;

/** StarterActivity's version check stopping the start: a restricted version and a maintenance outage. */
@RunWith(RobolectricTestRunner.class)
public class StarterDialogsTest {
    private BankServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        StartTest.stop(server);
    }

    @Test
    public void restrictedVersionStopsAtTheUpgradeDialogWhichOpensTheStore() throws Exception {
        server = StartTest.serve(app, data -> data.getAsJsonObject("apps").getAsJsonObject("orb-android")
                .addProperty("androidUpgradeRestrictedVersions", "3021.0.0.1000, " + BuildConfig.VERSION_NAME));
        Activity starter = StartTest.launch(app);
        DialogFragment upgrade = StartTest.await(() -> StartTest.dialog(starter, "AppUpgrade"));
        StartTest.show(starter);
        assertTrue(StartTest.texts(upgrade.getDialog().getWindow().getDecorView())
                .contains("This version is no longer supported. Please update."));
        assertNull(StartTest.dialog(starter, "Launch_Disclosure"));

        upgrade.getDialog().findViewById(R.id.dialog_positive_button).performClick();
        Intent store = shadowOf(starter).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().contains("play.google.com"));
        assertTrue(starter.isFinishing());
    }

    @Test
    public void maintenanceAnswerShowsTheOutageDialog() throws Exception {
        server = StartTest.serve(app, data -> data.addProperty("maintenance", true));
        Activity starter = StartTest.launch(app);
        DialogFragment outage = StartTest.await(() -> StartTest.dialog(starter, "Launch_Maintenance_Outage"));
        StartTest.show(starter);
        assertTrue(StartTest.texts(outage.getDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.maintenance_outage_default_text)));
        assertNull(StartTest.dialog(starter, "Launch_Disclosure"));
    }
}
