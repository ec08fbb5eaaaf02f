/*
 * Lists the four party kinds with their wire strings; fromValue matches them exactly and
 * case-sensitively.
 */
package com.nortaria.api.cufx.data.v3.UserData.Parties;

public enum PartyType {

    INDIVIDUAL("Individual"),
    ORGANIZATION("Organization"),
    TRUST("Trust"),
    ESTATE("Estate");

    private final String value;


    PartyType(String s) {
        this.value = s;
    }

    public String value() {
        return this.value;
    }

    public static PartyType fromValue(String v) {
        for (PartyType c : PartyType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Unmatched or null input throws IllegalArgumentException, unlike Status.fromValue, which
        // falls back to UNKNOWN.
        throw new IllegalArgumentException(v);
    }

}
