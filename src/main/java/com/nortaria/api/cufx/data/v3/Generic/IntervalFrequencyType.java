/*
 * Lists the interval frequencies, from one-time through annual plus OTHER, and converts between
 * each constant and its text.
 */
package com.nortaria.api.cufx.data.v3.Generic;

public enum IntervalFrequencyType {
    ONE_TIME("OneTime"),
    PER_USE("PerUse"),
    HOURLY("Hourly"),
    DAILY("Daily"),
    WEEKLY("Weekly"),
    BIWEEKLY("Biweekly"),
    MONTHLY("Monthly"),
    SEMI_MONTHLY("SemiMonthly"),
    QUARTERLY("Quarterly"),
    SEMI_ANNUALLY("SemiAnnually"),
    ANNUALLY("Annually"),
    OTHER("Other");

    private final String value;

    IntervalFrequencyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact. "Biweekly" gives BIWEEKLY, but "BiWeekly" throws with the input as the
     * message, so callers must handle the exception for unknown text.
     */
    public static IntervalFrequencyType fromValue(String v) {
        for (IntervalFrequencyType c: IntervalFrequencyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
