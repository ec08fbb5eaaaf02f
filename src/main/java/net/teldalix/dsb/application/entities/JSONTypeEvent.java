package net.teldalix.dsb.application.entities;

import java.util.List;

/**
 * Event batch that shares the header of the record it is built from.
 */
public class JSONTypeEvent extends JSONTypeRecord {

    /**
     * The events of this record.
     */
    private List<DSBRecord> events;

    /**
     * Information about the source of the events.
     */
    private EventSourceInfo sourceInfo;

    public JSONTypeEvent(JSONTypeRecord jsontypeRecord) {
        super(jsontypeRecord);
    }

    /**
     * It is the collection of events generated in the DSB.
     *
     * @return the event collection
     */
    public List<DSBRecord> getEvents() {
        return events;
    }

    /**
     * It is the collection of events generated in the DSB.
     *
     * @param value the event collection
     */
    public void setEvents(List<DSBRecord> value) {
        // A null or empty list is ignored, so the batch keeps its earlier events, null at first.
        if (value != null && !value.isEmpty()) {
            events = value;
        }
    }

    public void setSourceInfo(EventSourceInfo sourceInfo)
    {
        this.sourceInfo = sourceInfo;
    }
}
