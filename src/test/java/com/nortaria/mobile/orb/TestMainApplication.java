/*
 * Prepares the process before MainApplication starts: Firebase's instances are cleared right after
 * the base context is attached, and onCreate installs FakeAndroidKeyStore and builds one
 * Retrofit.Builder under a Dalvik VM name before calling super.
 */
package com.nortaria.mobile.orb;

import com.nortaria.api.FakeAndroidKeyStore;

/**
 * Robolectric runs tests with this application in place of MainApplication (its "Test" naming
 * rule): the device's AndroidKeyStore, which Robolectric lacks, is put in first, and Retrofit is
 * made to hand its callbacks to the main thread as on a device (it tells one by the VM's name).
 */
public class TestMainApplication extends MainApplication {
    /** Firebase keeps its default app for the process; on a device that is this application's. */
    @Override
    protected void attachBaseContext(android.content.Context base) {
        super.attachBaseContext(base);
        com.google.firebase.FirebaseApp.clearInstancesForTest();
    }

    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            // Restored in finally so the rest of the JVM sees its real VM name even if the builder
            // throws.
            System.setProperty("java.vm.name", vm);
        }
        super.onCreate();
    }
}
