/*
 * Interest rate kinds; value() gives the capitalized wire text, so FIXED maps to "Fixed".
 */
package com.nortaria.api.cufx.data.v3.UserData.Accounts;

public enum RateType {

    FIXED("Fixed"),
    VARIABLE("Variable");
    private final String value;

    private RateType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

}
