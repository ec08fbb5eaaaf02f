/*
 * Three callbacks for each sensor event; accepts also gets the readings and returns a boolean.
 */
package com.ralrelix.sdk.sensor;

import com.ralrelix.sdk.sensorevents.SensorEvent2;

import java.util.List;

/** Receives sensor events. */
public interface SensorListener {
    boolean accepts(SensorEvent2 event, List<SensorReading> readings);

    void onIdle(SensorEvent2 event);

    void throttleAtNight(SensorEvent2 event);
}
