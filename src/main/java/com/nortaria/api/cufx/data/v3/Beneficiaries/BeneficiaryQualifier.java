/*
 * Maps the Standard and Education beneficiary qualifiers to string values.
 */
package com.nortaria.api.cufx.data.v3.Beneficiaries;

public enum BeneficiaryQualifier {

    STANDARD("Standard"),
    EDUCATION("Education");
    private final String value;

    BeneficiaryQualifier(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Does an exact-match lookup on the value string, so "standard" or null throws
     * IllegalArgumentException.
     */
    public static BeneficiaryQualifier fromValue(String v) {
        for (BeneficiaryQualifier c: BeneficiaryQualifier.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
