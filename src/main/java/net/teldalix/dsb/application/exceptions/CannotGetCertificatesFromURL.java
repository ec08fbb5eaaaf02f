/*
 * A DSBException subtype built solely from a message string.
 */
package net.teldalix.dsb.application.exceptions;

public class CannotGetCertificatesFromURL extends DSBException {
    public CannotGetCertificatesFromURL(String message) {
        super(message);
    }
}
