// Stand-in for the device-security SDK's bundled Base64 codec (obfuscated util.codec.*): through java.util.Base64.
package util.codec.text.format.base64;

import java.util.Base64;

public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String text) {
        return Base64.getDecoder().decode(text);
    }
}
