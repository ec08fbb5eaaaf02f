/*
 * Names three parts of the day and maps each to its text form for lookup in either direction.
 */
package com.nortaria.api.cufx.data.v3.Generic;

public enum TimeOfDayType {

    AFTERNOON("Afternoon"),
    EVENING("Evening"),
    MORNING("Morning");
    private final String value;

    private TimeOfDayType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * "Morning" gives MORNING. Unknown, differently cased or null text throws with the input as
     * the exception message.
     */
    public static TimeOfDayType fromValue(String v) {
        for (TimeOfDayType c: TimeOfDayType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
