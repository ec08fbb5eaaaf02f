/*
 * Keeps the latest BLE scan batch for readers; a result callback replaces it and an error empties
 * it.
 */
package com.ralrelix.proximity.core.bluetooth;

import android.bluetooth.le.ScanResult;

import com.ralrelix.sdk.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Receives the results of background BLE scans; keeps the latest ones. */
public class BluetoothScanner {
    public static final Logger log = new Logger(BluetoothScanner.class.getName());

    public volatile List<ScanResult> lastResults = Collections.emptyList();

    public void onScanResults(ArrayList<ScanResult> results) {
        // Null becomes an empty list, so these callbacks never store null, and a non-null list is
        // stored as given, not copied.
        lastResults = results != null ? results : Collections.<ScanResult>emptyList();
        log.debug("{} BLE scan results", lastResults.size());
    }

    public void onScanError() {
        lastResults = Collections.emptyList();
    }
}
