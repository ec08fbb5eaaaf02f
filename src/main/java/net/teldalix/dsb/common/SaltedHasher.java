/*
 * A static-only salted hash of a value, returned as a hex string.
 */
package net.teldalix.dsb.common;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.teldalix.dsb.device2.CommonUtils;

/**
 * Salted one-way hash of login data (SHA-256 over salt and value, lowercase hex).
 */
public class SaltedHasher {

    private SaltedHasher() {
    }

    public static String hash(String value, String salt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The salt's bytes go in before the value's, so the digest covers the salt followed by
            // the value. The same value under two salts gives two unrelated hashes, and a null
            // salt or value throws NullPointerException.
            digest.update(salt.getBytes(StandardCharsets.UTF_8));
            return CommonUtils.toHex(digest.digest(value.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // With no SHA-256 provider, the result is an empty string rather than an exception.
            return "";
        }
    }
}
