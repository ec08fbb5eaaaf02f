/*
 * Names the phone number formats and maps each to its text form, with fromValue as the reverse
 * lookup.
 */
package com.nortaria.api.cufx.data.v3.FinancialInstitute;

public enum PlanFormat {

    NANP("Nanp"),
    NANP_LESS_COUNTRY_CODE("NanpLessCountryCode"),
    OTHER_INTERNATIONAL("OtherInternational"),
    NATIONAL_NUMBER("NationalNumber");
    private final String value;

    private PlanFormat(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The lookup is exact and case-sensitive. "Nanp" gives NANP, but "NANP" throws with that text
     * as the message.
     */
    public static PlanFormat fromValue(String v) {
        for (PlanFormat c: PlanFormat.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
