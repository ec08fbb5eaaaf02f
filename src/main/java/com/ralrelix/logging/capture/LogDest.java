/*
 * Log sink contract: log filters an entry, logLine receives its lines, and flush, roll and
 * shutdown manage the output.
 */
package com.ralrelix.logging.capture;

/** A destination that LogCapture hands log entries to. */
public interface LogDest {
    /** Whether the entry is wanted; if so its formatted lines follow through logLine. */
    boolean log(LogCapture.LogEntry entry);

    void logLine(String line);

    void flush();

    /** Start a new output file. */
    void roll();

    void shutdown();
}
