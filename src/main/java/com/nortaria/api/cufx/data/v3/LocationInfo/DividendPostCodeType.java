/*
 * Maps each constant to its wire string and back; value() gives the string and fromValue()
 * reverses it.
 */
package com.nortaria.api.cufx.data.v3.LocationInfo;

public enum DividendPostCodeType {
    TO_ACCOUNT("ToAccount"), BY_CHECK("ByCheck"), TRANSFER("Transfer"), FORFEIT("Forfeit");
    private final String value;

    DividendPostCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() for an exact, case-sensitive match: "ByCheck" gives BY_CHECK, while "bycheck"
     * or null throws IllegalArgumentException.
     */
    public static DividendPostCodeType fromValue(String v) {
        for (DividendPostCodeType c: DividendPostCodeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
