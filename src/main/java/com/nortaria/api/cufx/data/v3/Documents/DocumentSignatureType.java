/*
 * Maps each signature kind to its exact text form. value() gives that text, and fromValue turns
 * the text back into the constant.
 */
package com.nortaria.api.cufx.data.v3.Documents;

public enum DocumentSignatureType {

    UNSIGNED("Unsigned"),
    ELECTRONIC_SIGNATURE("ElectronicSignature"),
    SINGLE_CLICK_ACCEPTANCE("SingleClickAcceptance"),
    WET_SIGNATURE("WetSignature");
    private final String value;

    private DocumentSignatureType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static DocumentSignatureType fromValue(String v) {
        for (DocumentSignatureType c: DocumentSignatureType.values()) {
            // The match is exact and case-sensitive. "unsigned" or null matches no constant, so
            // the method throws with that input as the message.
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
