/*
 * Picks how much data a response should carry back and converts each choice to and from its text
 * form.
 */
package com.nortaria.api.cufx.data.v3.Generic;

public enum ReturnDataFilter {
    ALL("All"),
    ONLY_CREATED_OR_CHANGED_DATA("OnlyCreatedOrChangedData"),
    NONE("None");

    private final String value;

   ReturnDataFilter(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the three exact texts resolve. "none" in lower case or null throws
     * IllegalArgumentException.
     */
    public static ReturnDataFilter fromValue(String v) {
        for (ReturnDataFilter c: ReturnDataFilter.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
