/*
 * Has no setters, so Gson fills both hex strings from the configuration JSON; a missing field
 * stays null.
 */
package net.teldalix.dsb.licensing.entities;

/**
 * The RSA public key (hex modulus and exponent) that message bodies and login data are encrypted with.
 */
public class EncryptionKey {
    private String modulus;
    private String exponent;

    public String getModulus() {
        return modulus;
    }

    public String getExponent() {
        return exponent;
    }
}
