/*
 * Runs as a recurring job that moves each stored scheduled communication whose time has come out
 * of the store and hands the batch to the processor. It also reports the earliest pending time, so
 * the job base can plan its next run; both passes walk the store's current listing.
 */
package com.ralrelix.sdk.delayed;

import com.ralrelix.internal.communication.services.ScheduledCommunication;
import com.ralrelix.sdk.communication.CommunicationProcessor;
import com.ralrelix.sdk.communication.ScheduledCommunicationStore;
import com.ralrelix.sdk.jobs.Job;
import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.support.SdkConfig;
import com.ralrelix.sdk.time.Clock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class DelayedCommunicationJob extends Job {

    public ScheduledCommunicationStore scheduledCommunications;
    public CommunicationProcessor communicationLimiter;

    public DelayedCommunicationJob(SdkConfig config, Clock clock, ScheduledCommunicationStore scheduledCommunications, CommunicationProcessor communicationLimiter) {
        super(config, clock, JOB_NAME, FREQUENCY);
        this.scheduledCommunications = scheduledCommunications;
        this.communicationLimiter = communicationLimiter;
    }

    @Override
    public void runDueCommunications(AtomicBoolean stopped) throws Exception {
        // Due items are gathered and passed in one call, so the processor sees the whole batch;
        // each is removed from the store as it is picked, so a later run cannot deliver it again.
        List<ScheduledCommunication> due = new ArrayList<ScheduledCommunication>();
        Iterator<ScheduledCommunication> it = scheduledCommunications.listScheduled();
        while (it.hasNext()) {
            ScheduledCommunication s = it.next();
            // The clock is read for every item, so an item that comes due while the loop runs is
            // still included.
            long time = clock.now();
            if (s.getScheduledTime() <= time) {
                due.add(s);
                scheduledCommunications.remove(s.getId());
            }
        }
        // With nothing due, the processor is not called at all.
        if (due.size() > 0) {
            communicationLimiter.limit(due);
        }
    }

    @Override
    public long nextScheduledTime() {
        // Returned when the store is empty or listing fails; otherwise the smallest time wins,
        // e.g. times 900 and 400 give 400.
        long scheduled = Long.MAX_VALUE / 2;
        try {
            Iterator<ScheduledCommunication> it = scheduledCommunications.listScheduled();
            while (it.hasNext()) {
                ScheduledCommunication s = it.next();
                scheduled = Math.min(scheduled, s.getScheduledTime());
            }
        }
        catch (IOException e) {
            logger.error("Unable to post scheduled communications", e);
        }
        return scheduled;
    }

    @Override
    public long initialDelay() {
        return 0L;
    }

    private static final String JOB_NAME = "DELAYED_COMMUNICATION_JOB";

    private static final long FREQUENCY = 5000L;
    public static final Logger logger = new Logger(DelayedCommunicationJob.class.getName());
}
