/*
 * An immutable, Serializable flag for the user's choice; changing the choice takes a new instance.
 */
package net.teldalix.dsb.sms_protector.entities;

import java.io.Serializable;

/**
 * Whether the user turned message monitoring on.
 */
public class MessageMonitoringState implements Serializable {
    private final boolean enabledByUser;

    public MessageMonitoringState(boolean enabledByUser) {
        this.enabledByUser = enabledByUser;
    }

    public boolean isEnabledByUser() {
        return enabledByUser;
    }
}
