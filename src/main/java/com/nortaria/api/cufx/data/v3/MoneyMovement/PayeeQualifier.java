/*
 * Maps each qualifier to its wire string; value() gives the string and fromValue() reverses it.
 */
package com.nortaria.api.cufx.data.v3.MoneyMovement;

public enum PayeeQualifier {
    DIVIDEND("Dividend"), MATURITY("Maturity"), DIVIDEND_AND_MATURITY("DividendAndMaturity");

    private final String value;

    PayeeQualifier(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive match over values(): "DividendAndMaturity" gives
     * DIVIDEND_AND_MATURITY, and anything else, null included, throws IllegalArgumentException.
     */
    public static PayeeQualifier fromValue(String v) {
        for (PayeeQualifier c: PayeeQualifier.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
