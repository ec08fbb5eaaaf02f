/*
 * Names each kind of credential by the string used for it in serialized data; value() yields that
 * string and fromValue maps a string back to its constant.
 */
package com.nortaria.api.cufx.data.v3.Credentials;

/**
 * <p>Java class for CredentialType.
 */
public enum CredentialType {

    USERNAME("Username"),
    PASSWORD("Password"),
    ATM_PIN("AtmPin"),
    CODEWORD("Codeword"),
    TOKEN("Token"),
    SECURITY_QUESTION("SecurityQuestion"),
    SECURITY_ANSWER("SecurityAnswer"),
    CHALLENGE_QUESTION("ChallengeQuestion"),
    CHALLENGE_ANSWER("ChallengeAnswer"),
    ANTIPHISHING_PHRASE("AntiphishingPhrase"),
    ANTIPHISHING_IMAGE_URL("AntiphishingImageUrl"),
    /**
     * Credential type for anti-phishing image references via artifact ID.
     */
    ANTIPHISHING_IMAGE_ARTIFACT_ID("AntiphishingImageArtifactId"),
    AUTHORIZATION_CODE("AuthorizationCode");
    private final String value;

    CredentialType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive, so "AtmPin" gives ATM_PIN, but the constant's own
     * name "ATM_PIN" does not match; any unmatched string or null throws an
     * IllegalArgumentException.
     */
    public static CredentialType fromValue(String v) {
        for (CredentialType c : CredentialType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
