/*
 * Lists event field names, from event type to device model.
 */
package net.teldalix.dsb.licensing.dispatch;

public enum EventField {
    EVENT_TYPE,
    MACHINE_USER_ID,
    DATE_TIME,
    LICENSE_KEY,
    VERSION,
    DATA,
    EXTRADATA,
    SEND,
    OSName,
    OSVERSION,
    MODEL,
}
