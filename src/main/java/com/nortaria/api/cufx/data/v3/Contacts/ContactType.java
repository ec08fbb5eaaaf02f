/*
 * Pairs each kind of contact point with the exact string that stands for it in serialized data,
 * and turns such a string back into its constant.
 */
package com.nortaria.api.cufx.data.v3.Contacts;

/**
 * <p>Java class for ContactType.
 */
public enum ContactType {

    ADDRESS("Address"),
    PHONE("Phone"),
    EMAIL("Email"),
    INSTANT_MESSAGING("InstantMessaging"),
    SOCIAL("Social"),
    WEBSITE("Website"),
    OTHER("Other");
    private final String value;

    ContactType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive, so "Email" gives EMAIL, while "email" or null throws.
     */
    public static ContactType fromValue(String v) {
        for (ContactType c : ContactType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
