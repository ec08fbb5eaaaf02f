/*
 * Maps the Primary and Contingent beneficiary types to string values.
 */
package com.nortaria.api.cufx.data.v3.Beneficiaries;

public enum BeneficiaryTypes {


    PRIMARY("Primary"),
    CONTINGENT("Contingent");
    private final String value;

    BeneficiaryTypes(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Does a case-sensitive lookup by value. Any unmatched string, including null, throws
     * IllegalArgumentException carrying that input.
     */
    public static BeneficiaryTypes fromValue(String v) {
        for (BeneficiaryTypes c: BeneficiaryTypes.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
