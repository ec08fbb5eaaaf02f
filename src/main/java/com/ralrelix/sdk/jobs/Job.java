/*
 * Base of scheduled work: subclasses do one run in runDueCommunications and report when the next
 * run and the first run are due, while the name, frequency, config and clock are fixed at
 * construction.
 */
package com.ralrelix.sdk.jobs;

import com.ralrelix.sdk.support.SdkConfig;
import com.ralrelix.sdk.time.Clock;

import java.util.concurrent.atomic.AtomicBoolean;

/** A named piece of work that runs repeatedly, at most every frequency milliseconds. */
public abstract class Job {
    public final SdkConfig config;
    public final Clock clock;
    public final String name;
    public final long frequency;

    public Job(SdkConfig config, Clock clock, String name, long frequency) {
        this.config = config;
        this.clock = clock;
        this.name = name;
        this.frequency = frequency;
    }

    /** One run; stops early once stopped is set. */
    public abstract void runDueCommunications(AtomicBoolean stopped) throws Exception;

    /** When the next run is due (epoch milliseconds). */
    public abstract long nextScheduledTime();

    public abstract long initialDelay();
}
