/*
 * Logs the id of each due scheduled communication at debug level and does nothing else with them.
 */
package com.ralrelix.sdk.communication;

import com.ralrelix.internal.communication.services.ScheduledCommunication;
import com.ralrelix.sdk.logging.Logger;

import java.util.List;

/** Stand-in for delivering the SDK's marketing communications: due ones are only logged. */
public class CommunicationProcessor {
    public static final Logger log = new Logger(CommunicationProcessor.class.getName());

    /**
     * Leaves the list unchanged, and an empty list logs nothing.
     */
    public void limit(List<ScheduledCommunication> due) {
        for (ScheduledCommunication communication : due) {
            log.debug("Communication {} due", communication.getId());
        }
    }
}
