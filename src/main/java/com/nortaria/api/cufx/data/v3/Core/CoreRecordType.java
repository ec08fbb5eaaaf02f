/*
 * Pairs each kind of core record with its serialized string; value() gives the string and
 * fromValue maps it back.
 */
package com.nortaria.api.cufx.data.v3.Core;

/**
 * <p>Java class for CoreRecordType.
 */
public enum CoreRecordType {

    ACCOUNT("Account"),
    APPLICATION("Application"),
    LOAN("Loan"),
    PORTFOLIO("Portfolio"),
    DEPOSIT("Deposit"),
    PRODUCT_SERVICE_REQUEST("ProductServiceRequest"),
    REQUEST("Request"),
    ACTIVITY("Activity");
    private final String value;

    CoreRecordType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all eight constants with exact equals, so "Loan" returns LOAN, but "LOAN", a trailing
     * space or null ends in an IllegalArgumentException carrying the input.
     */
    public static CoreRecordType fromValue(String v) {
        for (CoreRecordType c : CoreRecordType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
