/*
 * Turns each certificate of a chain into a pin string by hashing data taken from its public key
 * with SHA-1, and tells whether two pin lists share an entry. getPins runs every non-null
 * certificate through computePin and keeps the non-empty pins in chain order. hasCommonPin
 * compares such a list with earlier pins.
 */
package net.teldalix.dsb.pinning.http;

import Hu.QJ.QJ.QJ.yvf;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.application.exceptions.CannotExtractPinsFromCertificates;

public class CertificatePins {

    /**
     * A null certificate and a missing SHA1 provider are both thrown as
     * CannotExtractPinsFromCertificates; the provider case keeps the provider's message.
     */
    private static String computePin(Certificate certificate) throws CannotExtractPinsFromCertificates {
        if (certificate == null) {
            throw new CannotExtractPinsFromCertificates("Certificates not found");
        }
        String pin = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
            // SHA-1 over the public key bits extracted from the encoded key structure
            byte[] digest = messageDigest.digest(Hu.QJ.QJ.QJ.QJ.ioQ.kVvo(yvf.kVvo((Object) certificate.getPublicKey().getEncoded())).pICw().dzLk());
            pin = CommonUtils.bytesToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new CannotExtractPinsFromCertificates(e.getMessage());
        }
        return pin;
    }

    /**
     * Null entries are skipped, so an empty or all-null chain yields an empty list rather than an
     * exception.
     */
    public List<String> getPins(Certificate[] certificateChain) throws CannotExtractPinsFromCertificates {
        String pin;
        ArrayList<String> pins = new ArrayList<>();
        for (Certificate temp : certificateChain) {
            if (temp != null) {
                pin = computePin(temp);
                if (!pin.isEmpty()) {
                    pins.add(pin);
                }
            }
        }
        return pins;
    }

    public boolean hasCommonPin(List<String> lastUsedPins, List<String> currentPins) {
        // retainAll edits the caller's currentPins in place, leaving only pins also found in
        // lastUsedPins; current [a, b] and last [b, c] leave [b] and return true.
        currentPins.retainAll(lastUsedPins);
        return !currentPins.isEmpty();
    }
}
