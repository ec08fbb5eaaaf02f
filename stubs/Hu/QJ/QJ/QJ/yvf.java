// Stand-in for the device-security SDK's bundled ASN.1 library (obfuscated Hu.*): reads a DER sequence through BouncyCastle.
package Hu.QJ.QJ.QJ;

import org.bouncycastle.asn1.ASN1Sequence;

public final class yvf {
    private yvf() {
    }

    /** Parses DER-encoded bytes (or an ASN.1 object) as a sequence. */
    public static ASN1Sequence kVvo(Object encoded) {
        return ASN1Sequence.getInstance(encoded);
    }
}
