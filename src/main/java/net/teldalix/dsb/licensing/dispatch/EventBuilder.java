/*
 * Builds a JSONTypeEvent from the header record produced by RecordBuilder.build(), then attaches
 * the event list and the source information collected from the context at the moment build() runs.
 */
package net.teldalix.dsb.licensing.dispatch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.application.entities.JSONTypeEvent;
import net.teldalix.dsb.application.entities.JSONTypeRecord;
import net.teldalix.dsb.info.EventSourceCollector;
import net.teldalix.dsb.licensing.message.RecordBuilder;

public class EventBuilder extends RecordBuilder {
    private Context context;
    private List<DSBRecord> events = new ArrayList<>();

    public EventBuilder(Context context) {
        this.context = context;
    }

    /**
     * Keeps a reference to the given list itself, replacing the empty default list.
     */
    public EventBuilder withEvents(List<DSBRecord> events) {
        this.events = events;
        return this;
    }

    @Override
    public JSONTypeRecord build() {
        JSONTypeEvent record = new JSONTypeEvent(super.build());
        record.setEvents(this.events);
        record.setSourceInfo(new EventSourceCollector(this.context).collect());
        return record;
    }
}
