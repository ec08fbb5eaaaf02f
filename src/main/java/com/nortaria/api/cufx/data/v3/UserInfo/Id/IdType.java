/*
 * Maps a reserved or actual identifier kind to its text, and fromValue() reverses it, throwing
 * IllegalArgumentException on unmatched text.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.Id;

public enum IdType {
    RESERVED("Reserved"),
    ACTUAL("Actual");
    private final String value;

    private IdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static IdType fromValue(String v) {
        for (IdType c : IdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
