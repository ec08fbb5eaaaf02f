/*
 * Only wraps a Logger of the given name and filters nothing itself.
 */
package com.ralrelix.sdk.logging;

/** Logger for warnings-only callers; they log through its delegate. */
public class WarnLogger {
    public final Logger delegate;

    public WarnLogger(String name) {
        this.delegate = new Logger(name);
    }
}
