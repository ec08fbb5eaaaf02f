package com.ralrelix.sdk.sensor;

/** One reading of a sensor. */
public class SensorReading {
}
