/*
 * debug, warn and error all funnel into one private log method that formats once and sends the
 * same text to logcat and to LogCapture.
 */
package com.ralrelix.sdk.logging;

import android.util.Log;

import com.ralrelix.logging.capture.LogCapture;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * SDK logger: formats "{}" placeholders, writes to logcat and hands each message to LogCapture.
 * A Throwable given as the last argument is logged with its stack.
 */
public class Logger {
    public final String name;
    public final String tag;

    public Logger(String name) {
        this.name = name;
        // The tag is the text after the last dot, so com.ralrelix.sdk.rest.RestClient gives
        // RestClient; with no dot lastIndexOf returns -1, so the whole name is kept.
        this.tag = name.substring(name.lastIndexOf('.') + 1);
    }

    public void debug(String format, Object... args) {
        log(Log.DEBUG, "DEBUG", format, args);
    }

    public void warn(String format, Object... args) {
        log(Log.WARN, "WARN", format, args);
    }

    public void error(String format, Object... args) {
        log(Log.ERROR, "ERROR", format, args);
    }

    private void log(int priority, String level, String format, Object[] args) {
        // The slf4j formatter fills each {} in order and takes a Throwable left over after the
        // placeholders as the throwable, as in warn with a format of failed {}, a url and an
        // exception.
        FormattingTuple tuple = MessageFormatter.arrayFormat(format, args);
        Log.println(priority, tag, tuple.getThrowable() == null ? tuple.getMessage()
                : tuple.getMessage() + '\n' + Log.getStackTraceString(tuple.getThrowable()));
        if (tuple.getThrowable() == null) {
            LogCapture.capture(level, name, tuple.getMessage());
        } else {
            LogCapture.capture(level, name, tuple.getMessage(), tuple.getThrowable());
        }
    }
}
