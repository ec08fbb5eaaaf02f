/*
 * Three viewed-confirmation states, each tied to a capitalized text form.
 */
package com.nortaria.api.cufx.data.v3.UserData;

public enum ViewedConfirmationStatus {

    PRESENTED("Presented"),
    CONFIRMED("Confirmed"),
    FAILED("Failed");
    private final String value;

    ViewedConfirmationStatus(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear scan with an exact, case-sensitive match; unknown or null input throws
     * IllegalArgumentException carrying that input as its message.
     */
    public static ViewedConfirmationStatus fromValue(String v) {
        for (ViewedConfirmationStatus c: ViewedConfirmationStatus.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
