/*
 * Wraps the system clock and the default time zone. now goes through currentTimeMillis, so
 * overriding that one method changes both.
 */
package com.ralrelix.sdk.time;

import java.util.TimeZone;

/** The SDK's time source. */
public class Clock {
    public long now() {
        return currentTimeMillis();
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }
}
