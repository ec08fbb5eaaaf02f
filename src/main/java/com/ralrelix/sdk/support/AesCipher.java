/*
 * Encrypts and decrypts byte arrays with AES in CFB mode, using a key derived once, in the
 * constructor, from a password via PBKDF2 with HMAC-SHA1. encrypt puts a fresh 16-byte random IV
 * in front of the ciphertext, and decrypt reads those 16 bytes back. The two methods therefore
 * only work on each other's output, made with the same password and salt.
 */
package com.ralrelix.sdk.support;

import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Straightforward AES encryption with a password-derived key.
 * The random IV is prepended to the encrypted bytes.
 */
public class AesCipher {

    public SecretKeySpec key;

    public AesCipher(String password) throws Exception {
        this(password, new byte[8]);
    }

    public AesCipher(String password, byte[] salt) throws Exception {
        key = deriveKey(password, salt);
    }
    public final SecretKeySpec deriveKey(String password, byte[] salt) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // Three iterations with a 128-bit output give the key used as an AES-128 key.
        KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 3, 128);
        SecretKey tmp = factory.generateSecret(spec);
        return (new SecretKeySpec(tmp.getEncoded(), "AES"));
    }

    public byte[] encrypt(byte[] cleartext) throws Exception {
        byte[] init = newIv();
        IvParameterSpec iv = new IvParameterSpec(init);
        Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] encrypted = cipher.doFinal(cleartext);
        // The output is always 16 bytes longer than the ciphertext: IV first, then the encrypted
        // bytes.
        byte[] result = new byte[init.length + encrypted.length];
        System.arraycopy(init, 0, result, 0, init.length);
        System.arraycopy(encrypted, 0, result, init.length, encrypted.length);
        return result;
    }

    public byte[] decrypt(byte[] encrypted) throws Exception {
        // Input shorter than 16 bytes fails on this copy; bytes from index 16 onward are treated
        // as ciphertext.
        byte[] init = new byte[16];
        System.arraycopy(encrypted, 0, init, 0, 16);
        IvParameterSpec iv = new IvParameterSpec(init);
        byte[] toDecrypt = new byte[encrypted.length - 16];
        System.arraycopy(encrypted, 16, toDecrypt, 0, toDecrypt.length);
        Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        return cipher.doFinal(toDecrypt);
    }

    public byte[] newIv() {
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        return iv;
    }

    /**
     * One generator shared by all instances supplies every IV.
     */
    public static SecureRandom random = new SecureRandom();
}
