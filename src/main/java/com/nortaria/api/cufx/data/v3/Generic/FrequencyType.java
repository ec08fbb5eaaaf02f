/*
 * Names the repeat frequencies and maps each to its text form, with fromValue giving the reverse
 * lookup.
 */
package com.nortaria.api.cufx.data.v3.Generic;

public enum FrequencyType {
    BIWEEKLY("Biweekly"),
    MONTHLY("Monthly"),
    SEMI_MONTHLY("SemiMonthly"),
    OTHER("Other"),
    WEEKLY("Weekly"),
    YEARLY("Yearly");

    private final String value;

    FrequencyType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares against each constant's text in declaration order. "SemiMonthly" gives
     * SEMI_MONTHLY, while any unknown or null text throws IllegalArgumentException.
     */
    public static FrequencyType fromValue(String v) {
        for (FrequencyType c: FrequencyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
