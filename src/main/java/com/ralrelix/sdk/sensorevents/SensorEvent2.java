package com.ralrelix.sdk.sensorevents;

/** A sensor event. */
public class SensorEvent2 {
}
