// Stand-in for the device-security SDK's bundled ASN.1 library (obfuscated Hu.*): a SubjectPublicKeyInfo through BouncyCastle.
package Hu.QJ.QJ.QJ.QJ;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public final class ioQ {
    private final SubjectPublicKeyInfo info;

    private ioQ(SubjectPublicKeyInfo info) {
        this.info = info;
    }

    /** Reads the sequence as a subject public key info. */
    public static ioQ kVvo(ASN1Sequence sequence) {
        return new ioQ(SubjectPublicKeyInfo.getInstance(sequence));
    }

    /** The public key bits. */
    public Bits pICw() {
        return new Bits(info.getPublicKeyData());
    }

    public static final class Bits {
        private final ASN1BitString bits;

        Bits(ASN1BitString bits) {
            this.bits = bits;
        }

        /** The octets of the bit string. */
        public byte[] dzLk() {
            return bits.getBytes();
        }
    }
}
