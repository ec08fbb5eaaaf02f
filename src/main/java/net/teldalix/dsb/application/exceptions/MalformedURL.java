/*
 * DSBException subtype whose single constructor takes a detail message.
 */
package net.teldalix.dsb.application.exceptions;

public class MalformedURL extends DSBException {
    public MalformedURL(String message) {
        super(message);
    }
}
