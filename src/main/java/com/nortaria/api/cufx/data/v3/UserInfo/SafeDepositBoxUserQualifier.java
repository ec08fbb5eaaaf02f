/*
 * Maps two kinds of safe deposit box user to their string values, and fromValue reverses this by
 * exact match.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

public enum SafeDepositBoxUserQualifier {

    COLESSEE("Colessee"),
    DEPUTY("Deputy");
    private final String value;

    SafeDepositBoxUserQualifier(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans both constants and returns the first whose value equals v; "colessee" or null throws
     * IllegalArgumentException with v as the message.
     */
    public static SafeDepositBoxUserQualifier fromValue(String v) {
        for (SafeDepositBoxUserQualifier c: SafeDepositBoxUserQualifier.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
