/*
 * Maps each constant to its wire string and back; value() gives the string and fromValue()
 * reverses it.
 */
package com.nortaria.api.cufx.data.v3.LocationInfo;

public enum MaturityPostCodeType {
    RENEW("Renew"), BY_CHECK("ByCheck"), TRANSFER("Transfer"), SUSPEND("Suspend");
    private final String value;

    MaturityPostCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() for an exact, case-sensitive match: "Renew" gives RENEW, while "renew" or
     * null throws IllegalArgumentException.
     */
    public static MaturityPostCodeType fromValue(String v) {
        for (MaturityPostCodeType c: MaturityPostCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
