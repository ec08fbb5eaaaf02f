/*
 * Static helpers shared by the other classes here: Base64 and hex encoding, a fixed RSA public
 * key, HTTPS URL checking, hashing the app's own APK, date formatting, permission checks and
 * stream reading. None of them keeps state. toHex is the common encoder that HashUtils and
 * AppInfoReader pass digests through, and readResponse is built on readAllBytes.
 */
package net.teldalix.dsb.device2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;
import android.util.Patterns;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import dsb.logging.core.DsbLogger;
import dsb.logging.core.LogLevel;
import net.teldalix.dsb.application.exceptions.MalformedURL;

public class CommonUtils {

    /**
     * Treats the input as Base64 text, decodes it and reads the bytes as UTF-8. Base64.decode
     * throws IllegalArgumentException on malformed input.
     */
    public static String bytesToString(byte[]encodedBytes) {
        byte[] decodedBytes = Base64.decode(encodedBytes,Base64.DEFAULT);
        String newString =  new String(decodedBytes,Charset.forName("UTF-8"));
        return  newString;
    }

    /**
     * Builds an RSA public key through KeyFactory from the decimal modulus and public exponent
     * strings below. Any failure prints the stack trace and returns null, so callers must check
     * the result.
     */
    public static RSAPublicKey getPublicKey() {

        try {
            String m= "20367665732981853041971676977128349440656561919432696267580577166019891000990443665209854067668041969812322396950720047775683601097985210158710292857721612868552405050534015109129406478635991746325556637961424457224281688116408723422191734012259435913850597113869204276058036193716634072416533438393048224828605293582301992277541557337681913808617415645596804794192170263368171868772358393907329689529745244411796143193147550951810523989398223846710476893439170801048871408032714868495997852423159741159969907355723985344948066450672315602926504732174297384206821330162141645565276558638025044118549409742054410676277";
            String e = "65537";

            BigInteger bi1 = new BigInteger(e);
            BigInteger bi2 = new BigInteger(m);
           // RSAPublicKeySpec takes the modulus first and the exponent second, which is why bi2
           // comes before bi1.
           RSAPublicKeySpec keySpec = new RSAPublicKeySpec(bi2,bi1);
              KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    public static boolean isValidHttpsUrl(String s) throws MalformedURL {

        try {
            boolean result = s != null && s.length() > 0;

            if (result) {
                URL url = new URL(s);
                result = url.getProtocol().equals("https") && Patterns.WEB_URL.matcher(s).matches();
            }
            return result;
        } catch (MalformedURLException e) {
            throw new MalformedURL(e.getMessage());
        }
    }


    /**
     * A random type-4 UUID in its 36-character hyphenated form.
     */
    public static String randomUuid(){
        return String.valueOf(UUID.randomUUID());
    }


    /**
     * Hashes the app's own APK with SHA-256, but APKs under /system/app/ or /data/app-private/
     * give an empty string. Any failure is logged and also gives an empty string, including a path
     * with fewer than three segments, which overruns the split array.
     */
    public static String getAppSignature(Context context) {
        try {
            String packageResourcePath = context.getPackageResourcePath();
            String[] spiltPath = packageResourcePath.split("/");
            // The path starts with a slash, so the first split element is empty:
            // "/data/app/x/base.apk" splits into "", "data", "app", ... and is rebuilt as
            // "/data/app/". Only the top two directories are compared.
            String path = String.format("%s/%s/%s/",spiltPath[0],spiltPath[1],spiltPath[2]);

            if (path.equals("/system/app/" ) || path.equals("/data/app-private/")) return "";
            else {
                return HashUtils.fileSha256(packageResourcePath);
            }
        } catch (Exception e) {
            DsbLogger.getInstance()
                    .log(CommonUtils.class,
                            "DSB",
                            "COMMON",
                            LogLevel.fromValue(1),
                            "Can't get app Signature ",
                            true);
        }
        return "";
    }

    /**
     * Formats the current time with SimpleDateFormat in the default locale and time zone. Below
     * JELLY_BEAN_MR2 a colon is put into a trailing four-digit offset, so a value ending in +0700
     * becomes +07:00.
     */
    public static String formatNow(String format) {
        String value =  new SimpleDateFormat(format).format(new Date());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {

            value =  value.replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2");
        }
        return value;
    }



    /**
     * Reads the whole body and decodes it with the platform default charset. For error statuses,
     * HttpURLConnection.getInputStream throws IOException. This method does not close the stream.
     */
    public static String readResponse(HttpURLConnection connection) throws IOException {
        return new String(readAllBytes(new BufferedInputStream(connection.getInputStream())));
    }

    // Lowercase hex, high nibble first.
    public static String toHex(byte[] bytes) {

        StringBuffer result = new StringBuffer(64);
        int high;
        int low;
        int value;
        for (int i = 0; i < bytes.length; i++) {

            // value is the sign-extended byte, so the unsigned shift followed by the 0x0f mask
            // keeps only bits 4 to 7. For example, byte 0xAB (-85) gives high 10 and low 11,
            // printed as "ab".
            value = bytes[i];
            high = (value >>> 4) & 0x0f;
            low = value & 0x0f;
            int value2;
            for (int j = 0; j <= 1; j++) {
                switch (j) {
                    case 0:
                        value2 = high;
                        break;
                    default:
                        value2 = low;
                        break;
                }
                // 0 to 9 map from '0', and 10 to 15 map to 'a' to 'f'; for example, 12 becomes
                // 'c'.
                if (value2 >= 0 && value2 <= 9) {
                    value2 = value2 + '0';
                } else {
                    value2 = value2 - 10;
                    value2 = value2 + 'a';
                }
                result.append((char) value2);
            }
        }
        return result.toString();
    }


    /**
     * From API 23 (M) this uses the runtime permission check, and earlier levels go through
     * PermissionChecker. In both cases only PERMISSION_GRANTED counts as true.
     */
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? ContextCompat.checkSelfPermission(context,permission) == PackageManager.PERMISSION_GRANTED
                : PermissionChecker.checkSelfPermission(context,permission) == PackageManager.PERMISSION_GRANTED;
    }



    /**
     * Copies the stream in 1024-byte chunks until read returns -1, so an empty stream gives an
     * empty array. The stream is left open for the caller to close.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }
}
