/*
 * Maps nine employment states to their string values, and fromValue turns a string back into a
 * constant by scanning every value in declaration order.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.EmploymentInfo;

public enum EmploymentStatusType {

    CONTRACT("Contract"),
    EMPLOYED("Employed"),
    HOMEMAKER("Homemaker"),
    OTHER("Other"),
    RETIRED("Retired"),
    SELF_EMPLOYED("SelfEmployed"),
    STUDENT("Student"),
    TEMPORARY("Temporary"),
    UNEMPLOYED("Unemployed");
    private final String value;

    EmploymentStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The comparison is against the string value, not the constant name, so "SelfEmployed" matches
     * but "SELF_EMPLOYED" or "Self Employed" throws IllegalArgumentException.
     */
    public static EmploymentStatusType fromValue(String v) {
        for (EmploymentStatusType c: EmploymentStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
