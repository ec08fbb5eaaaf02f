package com.nortaria.mobile.orb;

import com.nortaria.api.FakeAndroidKeyStore;

/**
 * Robolectric runs tests with this application in place of MainApplication (its "Test" naming
 * rule): the device's AndroidKeyStore, which Robolectric lacks, is put in first.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        FakeAndroidKeyStore.install();
        super.onCreate();
    }
}
