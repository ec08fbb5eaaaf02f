/*
 * A single shared logger that writes lines to Android's logcat at the priority held by a LogLevel;
 * callers reach the one instance through getInstance.
 */
package net.teldalix.dsb.internal.logging.core;

import android.util.Log;

public final class DsbLogger {
    private static final DsbLogger INSTANCE = new DsbLogger();

    public static DsbLogger getInstance() {
        return INSTANCE;
    }

    /** Writes "module: message" under the tag; when print is false the line is left out. */
    public void log(Object source, String tag, String module, LogLevel level, String message, boolean print) {
        if (print) {
            Log.println(level.priority, tag, module + ": " + message);
        }
    }
}
