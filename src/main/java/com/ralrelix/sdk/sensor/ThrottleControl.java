package com.ralrelix.sdk.sensor;

/** Controls how often sensors are read. */
public interface ThrottleControl {
}
