/*
 * Maps numeric codes to Android log priorities: of(1) gives ERROR, and every other code gives
 * INFO.
 */
package net.teldalix.dsb.internal.logging.core;

import android.util.Log;

public enum LogLevel {
    ERROR(Log.ERROR), INFO(Log.INFO);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    public static LogLevel of(int code) {
        return code == 1 ? ERROR : INFO;
    }
}
