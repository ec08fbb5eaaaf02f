/*
 * Lists the document categories, each tied to its text form. value() and fromValue convert between
 * constant and text in both directions.
 */
package com.nortaria.api.cufx.data.v3.Documents;

public enum DocumentType {
    CHECK_IMAGE("CheckImage"),
    DISCLOSURE("Disclosure"),
    IDENTIFICATION_DOCUMENT("IdentificationDocument"),
    LOAN_DOCUMENT("LoanDocument"),
    MEMBERSHIP_DOCUMENT("MembershipDocument"),
    NOTICE("Notice"),
    RECEIPT("Receipt"),
    STATEMENT("Statement"),
    REPORT("Report"),
    SIGNATURE_CARD("SignatureCard"),
    TAX_FORM("TaxForm"),
    OTHER("Other");

    private final String value;

    private DocumentType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order and returns the first whose text equals v exactly. For example,
     * "TaxForm" gives TAX_FORM. "taxform" or null throws IllegalArgumentException.
     */
    public static DocumentType fromValue(String v) {
        for (DocumentType c: DocumentType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
