/*
 * Hex digest helpers: SHA-256 and SHA-1 of a string's UTF-8 bytes, and a streamed SHA-256 of a
 * file, each rendered as lowercase hex through CommonUtils.toHex.
 */
package net.teldalix.dsb.device2;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * Null or empty input returns an empty string, not the hash of zero bytes; otherwise the
     * result is 64 hex characters.
     */
    public static String sha256Hex(String value) throws NoSuchAlgorithmException {
        if (value != null && !value.isEmpty()) {

            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            return CommonUtils.toHex(messageDigest.digest(value.getBytes(Charset.forName("UTF-8"))));
        } else return "";
    }


    /**
     * Streams the file through SHA-256 1024 bytes at a time and returns 64 hex characters. If the
     * file can't be opened or read, it logs at debug level and returns an empty string.
     */
    public static String fileSha256(String file) {
        int result = 0;
        String sha256 = "";
        try {
            FileInputStream fileinputstream = new FileInputStream(new File(file));
            byte[] arrayOfByte = new byte[1024];
            MessageDigest localMessageDigest = MessageDigest.getInstance("SHA-256");
            // Loops until read returns -1; a zero-length read adds nothing to the digest.
            for (; result != -1; ) {
                result = fileinputstream.read(arrayOfByte);
                if (result > 0) {
                    localMessageDigest.update(arrayOfByte, 0, result);
                }
            }
            fileinputstream.close();
            sha256 = CommonUtils.toHex(localMessageDigest.digest());
        } catch (NoSuchAlgorithmException | IOException ex) {
            Log.d("FILE", file + "- Error Getting Hash");
        }
        return sha256;
    }

    /**
     * Same contract as sha256Hex but uses SHA-1, so a non-empty value gives 40 hex characters.
     */
    public static String sha1Hex(String value) throws UnsupportedEncodingException, NoSuchAlgorithmException {

        if (value != null && !value.isEmpty()) {

            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            messageDigest.update(value.getBytes("UTF-8"));
            return CommonUtils.toHex(messageDigest.digest());
        } else {

            return "";
        }
    }
}
