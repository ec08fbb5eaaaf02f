/*
 * Lists the tax identifier kinds with the exact text used for each: value() turns a constant into
 * text and fromValue() turns text into a constant.
 */
package com.nortaria.api.cufx.data.v3.UserInfo.Id;

public enum TaxIdType {
    SOCIAL_SECURITY_NUMBER("SocialSecurityNumber"),
    EMPLOYER_IDENTIFICATION_NUMBER("EmployerIdentificationNumber"),
    INDIVIDUAL_TAXPAYER_IDENTIFICATION_NUMBER("IndividualTaxpayerIdentificationNumber"),
    TAXPAYER_IDENTIFICATION_NUMBER_FOR_PENDING_US_ADOPTIONS("TaxpayerIdentificationNumberForPendingUSAdoptions"),
    PREPARER_TAXPAYER_IDENTIFICATION_NUMBER("PreparerTaxpayerIdentificationNumber"),
    FOREIGN_NATIONAL("ForeignNational"),
    FOREIGN_NUMBER_NO_TIN("ForeignNumberNoTIN");
    private final String value;

    private TaxIdType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares the input with each constant's text in declaration order; a difference in case or
     * spacing, or a null input, ends in IllegalArgumentException carrying the input.
     */
    public static TaxIdType fromValue(String v) {
        for (TaxIdType c : TaxIdType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
