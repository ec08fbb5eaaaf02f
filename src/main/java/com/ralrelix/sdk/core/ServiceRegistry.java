/*
 * One BluetoothScanner for the whole process, created eagerly at class load and not tied to
 * SdkServices, so it exists before initialize.
 */
package com.ralrelix.sdk.core;

import com.ralrelix.proximity.core.bluetooth.BluetoothScanner;

/** Services that are reached from broadcasts. */
public class ServiceRegistry {
    private static final ServiceRegistry instance = new ServiceRegistry();

    public final BluetoothScanner bluetoothScanner = new BluetoothScanner();

    public static ServiceRegistry getInstance() {
        return instance;
    }
}
