/*
 * Current time, and a check of elapsed milliseconds against a limit in seconds.
 */
package net.teldalix.dsb.device2;

import java.util.Date;

public class TimeUtils {

    public static Date now() {
        return new Date();
    }

    /**
     * True while fewer than seconds × 1000 ms have passed since millis; a millis in the future
     * also gives true.
     */
    public static boolean isWithinSeconds(long millis, long seconds) {

        return ((new Date()).getTime() - millis) < (seconds * 1000L);
    }
}
