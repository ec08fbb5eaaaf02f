// Stand-in for the device-security SDK's bundled text encoder (obfuscated encoding.core.*): Base64 through java.util.Base64.
package encoding.core.common.binary.text;

import java.util.Base64;

public final class DigestEncoder {
    private DigestEncoder() {
    }

    /** Base64 text of the bytes, as ASCII bytes. */
    public static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }
}
