/*
 * Pairs each housing ownership kind with the exact string it reads and writes: value() gives the
 * text and fromValue() does the reverse.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.HousingInfo;

public enum HousingOwnershipType {
    SELF("Self"),
    GOVERNMENT("Government"),
    MILITARY("Military"),
    OTHER("Other");
    private final String value;

    private HousingOwnershipType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Unknown or null text throws IllegalArgumentException.
     */
    public static HousingOwnershipType fromValue(String v) {
        for (HousingOwnershipType c : HousingOwnershipType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
