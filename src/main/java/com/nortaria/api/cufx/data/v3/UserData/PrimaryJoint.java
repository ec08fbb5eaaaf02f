/*
 * Ties each of the two constants to a capitalized text form.
 */
package com.nortaria.api.cufx.data.v3.UserData;

public enum PrimaryJoint {

    PRIMARY("Primary"),
    JOINT("Joint");
    private final String value;

    private PrimaryJoint(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match, so "primary" or null throws IllegalArgumentException.
     */
    public static PrimaryJoint fromValue(String v) {
        for (PrimaryJoint c: PrimaryJoint.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
