/*
 * Keeps scheduled communications in the given preferences through the generic PickupStore base,
 * with each communication's id as the key that keyOf returns.
 */
package com.ralrelix.sdk.communication;

import android.content.SharedPreferences;

import com.ralrelix.internal.communication.services.ScheduledCommunication;
import com.ralrelix.sdk.store.PickupStore;

import java.io.IOException;
import java.util.Iterator;

/** Communications waiting for their scheduled time, by id. */
public class ScheduledCommunicationStore extends PickupStore<String, ScheduledCommunication> {

    public ScheduledCommunicationStore(SharedPreferences preferences) {
        super(preferences, ScheduledCommunication.class);
    }

    public Iterator<ScheduledCommunication> listScheduled() throws IOException {
        // Returns the base store's values() iterator over all stored communications, with no
        // filtering by time.
        return values();
    }

    @Override
    public String keyOf(ScheduledCommunication data) {
        return data.getId();
    }
}
