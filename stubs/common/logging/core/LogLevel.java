// Stand-in for the device-security SDK's bundled logger library (obfuscated package common.logging.core): log levels.
package common.logging.core;

import android.util.Log;

public enum LogLevel {
    ERROR(Log.ERROR), INFO(Log.INFO);

    final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }

    public static LogLevel fromCode(int code) {
        return code == 1 ? ERROR : INFO;
    }

    public static LogLevel fromValue(int code) {
        return code == 1 ? ERROR : INFO;
    }
}
