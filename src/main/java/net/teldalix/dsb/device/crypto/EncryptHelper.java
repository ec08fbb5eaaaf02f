/*
 * Provides the cryptographic helpers used with the device id: RSA signature checks against the
 * public key from CommonUtils, RSA public key construction and encryption, an MD5 digest, and AES
 * encryption and decryption with hex-encoded keys and ciphertexts. The AES methods that take no
 * key derive one from the device id of the shared DeviceIdentifier. They can therefore only work
 * once getDeviceId returns a verified id of a valid AES key length. Encryption outputs lowercase
 * hex, and the decrypt methods expect that same hex form back.
 */
package net.teldalix.dsb.device.crypto;

import encoding.core.common.binary.text.DigestEncoder;

import android.content.Context;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import logging.core.common.DsbLogger;
import logging.core.common.LogLevel;
import net.teldalix.dsb.device.DeviceIdentifier;
import net.teldalix.dsb.device2.CommonUtils;

public class EncryptHelper {

    /**
     * Shared DeviceIdentifier instance, read for the device id each time a keyless AES method
     * runs.
     */
    private DeviceIdentifier deviceIdProvider;
    private static Object logSource = "EncryptHelper";

    public EncryptHelper(Context applicationContext){

        this.deviceIdProvider = DeviceIdentifier.getInstance(applicationContext);
    }

    public static boolean verifySignature(String textToVerify, String signatureBase64){

        boolean verified = false;

        // Empty text or signature returns false at once; a null argument throws
        // NullPointerException here, outside the catch below.
        if(textToVerify.isEmpty() || signatureBase64.isEmpty()){
            return false;
        }

        // Any failure, whether malformed Base64, a missing key or a verification error, is logged
        // and leaves the result false.
        try {

            byte[] signature = Base64.decode(signatureBase64, Base64.DEFAULT);

            byte[] dataBytes = textToVerify.getBytes("UTF-8");

            RSAPublicKey publicKey =  CommonUtils.getPublicKey();

            // Verifies an RSA signature over the SHA-256 digest of the text's UTF-8 bytes.
            Signature sig = Signature.getInstance("SHA256WithRSA");

            sig.initVerify(publicKey);

            sig.update(dataBytes, 0, dataBytes.length);

            verified = sig.verify(signature);

        } catch(Exception e){
            DsbLogger.getInstance().log(logSource, "DSB",
                    "LICENSING", LogLevel.fromCode(2), "Error decode base64" + e.getMessage(), true);
        }

        return verified;
    }

    /**
     * Reads two hex digits per byte, so "0a1F" becomes {0x0A, 0x1F}; a trailing odd digit is
     * ignored and a non-hex pair throws NumberFormatException.
     */
    private byte[] hexToBytes(String hex){

        int len = hex.length() / 2;
        byte[] result = new byte[len];

        for ( int i = 0; i < len; i++){

            result[i] = (byte) Integer.parseInt(hex.substring( 2 * i, 2 * i + 2), 16);
        }

        return result;
    }

    /**
     * Digests the UTF-8 bytes with MD5 and encodes the 16-byte hash with DigestEncoder; returns an
     * empty string if MD5 or UTF-8 is unavailable.
     */
    public static String md5Base64(String input){
        try
        {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes("UTF-8"));
            byte[] hash = md.digest();

            return new String(DigestEncoder.encode(hash));
        }
        catch (NoSuchAlgorithmException | UnsupportedEncodingException e)
        {
            DsbLogger.getInstance().log(logSource,"DSB",
                    "COMMON",LogLevel.fromCode(2), "Exception: " + e.getMessage(), true);
        }

        return "";
    }

    /**
     * Both arguments are parsed as hex, so an exponent of "10001" gives 65537; non-hex input
     * throws NumberFormatException before the try, while a key the factory rejects returns null.
     */
    public static RSAPublicKey buildPublicKey(String modulus, String publicExponent)
    {
        BigInteger exponentInt = new BigInteger(publicExponent, 16);
        BigInteger modulusInt = new BigInteger(modulus, 16);

        try {
            KeyFactory kf = KeyFactory.getInstance("RSA");
            RSAPublicKeySpec keySpec = new RSAPublicKeySpec(modulusInt, exponentInt);
            try {
                RSAPublicKey result = (RSAPublicKey) kf.generatePublic(keySpec);
                return result;
            } catch (InvalidKeySpecException e){
                return null;
            }
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Encrypts the UTF-8 bytes with RSA and PKCS#1 v1.5 padding and returns them Base64-encoded;
     * exceptions are only printed.
     */
    public static String rsaEncrypt(String message, java.security.Key key) {

        byte[] cipherText = null ;

        try {
            final Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipherText = cipher.doFinal(message.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String encryptedSymmetricKey = Base64.encodeToString(cipherText,Base64.DEFAULT);

        // Base64.DEFAULT wraps lines and ends with a newline, so removing "\n" yields a
        // single-line string.
        encryptedSymmetricKey = encryptedSymmetricKey.replace("\n","");
        return encryptedSymmetricKey;
    }

    /*---------------- AES -------------------*/

    /**
     *  Encrypts a given String with Device Id as password
     */
    public String aesEncrypt(String message ) {

        String deviceId = deviceIdProvider.getDeviceId();

        // Each pair of hex digits in the device id becomes one key byte; AES accepts only 16, 24
        // or 32 bytes, so an id of 32, 48 or 64 hex digits is needed, and other lengths make init
        // throw, which is rethrown as RuntimeException.
        int len = deviceId.length() / 2;
        byte[] key = new byte[len];
        for (int i = 0; i < len; i++) {
            key[i] = (byte) Integer.parseInt(deviceId.substring(2 * i, 2 * i + 2), 16);
        }

        try {

            // The bare "AES" transformation uses the provider's default mode and padding, so the
            // decrypt methods must use the same transformation string.
            Cipher cipher = Cipher.getInstance("AES");
            SecretKeySpec skeyspec=new SecretKeySpec(key,"AES");

            cipher.init(Cipher.ENCRYPT_MODE, skeyspec);

            byte[] cipherText = cipher.doFinal(message.getBytes("UTF-8"));

            StringBuilder hex = new StringBuilder(cipherText.length * 2);

            // iterate over each byte and append it to the string buffer
            for (byte b: cipherText) {

                // Masking maps a signed byte to 0..255 and the pad keeps two digits per byte: 0x0A
                // gives "0a" and 0xF3 gives "f3", so the output is twice the ciphertext length.
                int anInt = b & 0xFF;
                if (anInt < 0x10) {
                    hex.append('0');
                }
                hex.append(Long.toString(anInt, 16));
            }

            return hex.toString();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *  Encrypts a given String with given key as password.
     */
    public String aesEncrypt(String message, String key) {
        // Same derivation as the device-id variant: the key must be 32, 48 or 64 hex digits to
        // give a valid AES key.
        int len = key.length() / 2;
        byte[] keyBytes = new byte[len];
        for (int i = 0; i < len; i++) {
            keyBytes[i] = (byte) Integer.parseInt(key.substring(2 * i, 2 * i + 2), 16);
        }

        try {
            Cipher cipher = Cipher .getInstance("AES");
            SecretKeySpec skeyspec = new SecretKeySpec( keyBytes, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeyspec);
            byte[] cipherText = cipher.doFinal(message.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(cipherText.length * 2);
            for (byte b: cipherText)
            {
                int anInt = b & 0xFF;
                if (anInt < 0x10) {
                    hex.append('0');
                }
                hex.append(Long.toString(anInt, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *  Decrypts a given String with Device Id as password
     */
    public String aesDecrypt(String cipherText){

        // Reverses the keyless aesEncrypt with the current device id; any failure, such as bad
        // hex, a different key or bad padding, prints the trace and returns null.
        String deviceId = deviceIdProvider.getDeviceId();

        String result = null;

        try {
            SecretKeySpec secretkey = new SecretKeySpec(hexToBytes(deviceId),"AES");

            Cipher decipher = Cipher.getInstance("AES");

            decipher.init(Cipher.DECRYPT_MODE, secretkey);

            byte[] bytes = decipher.doFinal(hexToBytes(cipherText));

            return  new String(bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     *  Decrypts a given String with given key as password
     */
    public String aesDecrypt(String cipherText,String key){

        // Decrypts hex ciphertext with the caller's hex key and returns null on any failure.
        String result = null;

        try {
            SecretKeySpec secretkey = new SecretKeySpec(hexToBytes(key),"AES");

            Cipher decipher = Cipher.getInstance("AES");

            decipher.init(Cipher.DECRYPT_MODE, secretkey);

            byte[] bytes = decipher.doFinal(hexToBytes(cipherText));

            return  new String(bytes);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


}
