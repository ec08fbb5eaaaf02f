/*
 * DSBException subtype with only a message constructor.
 */
package net.teldalix.dsb.application.exceptions;

public class DSBServerAuthenticationFailed extends DSBException {
    public DSBServerAuthenticationFailed(String message) {
        super(message);
    }
}
