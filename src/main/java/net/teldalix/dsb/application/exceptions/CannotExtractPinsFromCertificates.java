/*
 * Checked DSBException subtype whose only state is a detail message.
 */
package net.teldalix.dsb.application.exceptions;

public class CannotExtractPinsFromCertificates extends DSBException {
    public CannotExtractPinsFromCertificates(String message) {
        super(message);
    }
}
