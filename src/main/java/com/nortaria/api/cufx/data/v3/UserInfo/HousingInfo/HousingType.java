/*
 * Converts between the primary and non-primary residence constants and their text names through
 * value() and fromValue().
 */
package com.nortaria.api.cufx.data.v3.UserInfo.HousingInfo;

public enum HousingType {
    PRIMARY_RESIDENCE("PrimaryResidence"),
    NON_PRIMARY_RESIDENCE("NonPrimaryResidence");
    private final String value;

    private HousingType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Any string other than the two names, including null, throws IllegalArgumentException.
     */
    public static HousingType fromValue(String v) {
        for (HousingType c : HousingType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
