// Stand-in for the device-security SDK's bundled logger library (obfuscated package dsb.logging.core): log levels.
package dsb.logging.core;

import android.util.Log;

public enum LogLevel {
    ERROR(Log.ERROR), INFO(Log.INFO);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    public static LogLevel fromValue(int code) {
        return code == 1 ? ERROR : INFO;
    }
}
