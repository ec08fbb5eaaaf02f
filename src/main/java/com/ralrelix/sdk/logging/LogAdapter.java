/*
 * Wraps a Logger of the given name, and callers log through the public delegate field.
 */
package com.ralrelix.sdk.logging;

/** Logging entry point of helpers that reach the SDK logger through its delegate. */
public class LogAdapter {
    public final Logger delegate;

    public LogAdapter(String name) {
        this.delegate = new Logger(name);
    }
}
