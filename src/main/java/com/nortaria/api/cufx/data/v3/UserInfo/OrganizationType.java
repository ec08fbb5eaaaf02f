/*
 * Maps six organization kinds to their string values, and fromValue looks a constant up by that
 * value.
 */
package com.nortaria.api.cufx.data.v3.UserInfo;

public enum OrganizationType {

    SOLE_PROPRIETORSHIP("SoleProprietorship"),
    LLC("Llc"),
    PARTNERSHIP("Partnership"),
    CORPORATION("Corporation"),
    NOT_FOR_PROFIT("NotForProfit"),
    CLUB("Club");
    private final String value;

    OrganizationType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive on the value, so LLC is found only by "Llc":
     * fromValue("LLC") throws IllegalArgumentException, and null throws as well.
     */
    public static OrganizationType fromValue(String v) {
        for (OrganizationType c: OrganizationType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }
}
