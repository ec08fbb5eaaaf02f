/*
 * Maps a rent, own or other housing status to its text form and back.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.HousingInfo;

public enum HousingStatusType {
    RENT("Rent"),
    OWN("Own"),
    OTHER("Other");
    private final String value;

    private HousingStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "Own" resolves to OWN while "own" throws.
     */
    public static HousingStatusType fromValue(String v) {
        for (HousingStatusType c : HousingStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
