/*
 * Maps each witness id kind to its wire string; value() gives the string and fromValue() reverses
 * it.
 */
package com.nortaria.api.cufx.data.v3.MoneyMovement;

public enum WitnessIdType {
    WITNESS_ID("WitnessId"), VENDOR_EMPLOYEE_ID("VendorEmployeeId"), SYSTEM_ACCOUNT_ID("SystemAccountId"), NOTARY_ID("NotaryId"), CUSTOM("Custom");

    private final String value;

    WitnessIdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match over values(): "NotaryId" gives NOTARY_ID, while "notaryid" or
     * null throws IllegalArgumentException.
     */
    public static WitnessIdType fromValue(String v) {
        for (WitnessIdType c: WitnessIdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
