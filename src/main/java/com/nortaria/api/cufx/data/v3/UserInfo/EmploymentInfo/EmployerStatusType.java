/*
 * Maps two employer states to their string values, and fromValue reverses the mapping with a
 * linear scan.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.EmploymentInfo;

public enum EmployerStatusType {

    CURRENT("Current"),
    PREVIOUS("Previous");
    private final String value;

    EmployerStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "current" throws; a null argument also throws,
     * because equals(null) is false for every constant.
     */
    public static EmployerStatusType fromValue(String v) {
        for (EmployerStatusType c: EmployerStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
