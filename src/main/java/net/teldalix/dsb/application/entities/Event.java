/*
 * Pairs an EventType with the common record fields; the constructor hands those fields to
 * DSBRecord.
 */
package net.teldalix.dsb.application.entities;

/**
 * A record of one event kind.
 */
public class Event extends DSBRecord {
	private EventType eventType;

	/**
	 * Leaves eventType null until setEventType is called.
	 */
	public Event() {
	}

	public Event(EventType eventType, String uniqueId, InformationData data, String dateTime, String appExecutionID) {
		super(uniqueId, data, dateTime, appExecutionID);
		this.eventType = eventType;
	}

	public EventType getEventType() {
		return eventType;
	}

	public void setEventType(EventType value) {
		eventType = value;
	}
}
