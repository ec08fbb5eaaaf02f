/*
 * Names the kinds of running total and maps each to its text form.
 */
package com.nortaria.api.cufx.data.v3.Generic;

public enum TotalToDateType {

    INTEREST("Interest"),
    DIVIDEND("Dividend"),
    WITHOLDING("Witholding"),
    FEE("Fee"),
    INSURANCE("Insurance"),
    REFUND("Refund"),
    OTHER("Other");
    private final String value;

    private TotalToDateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches the text exactly as declared. "Witholding" gives WITHOLDING, while "Withholding"
     * throws IllegalArgumentException.
     */
    public static TotalToDateType fromValue(String v) {
        for (TotalToDateType c: TotalToDateType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
