/*
 * Currency codes as an enum whose wire text matches the constant's name; only USD is defined.
 */
package com.nortaria.api.cufx.data.v3.Generic;

public enum ISOCurrencyCodeType {

    USD("USD");
    private final String value;

    private ISOCurrencyCodeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any other string, or null, throws.
     */
    public static ISOCurrencyCodeType fromValue(String v) {
        for (ISOCurrencyCodeType c: ISOCurrencyCodeType.values()) {
            // The match is case-sensitive: "usd" finds nothing and falls through to the throw.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
