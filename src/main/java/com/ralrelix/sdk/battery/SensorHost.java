package com.ralrelix.sdk.battery;

/** A sensor whose state others read. */
public interface SensorHost {
}
