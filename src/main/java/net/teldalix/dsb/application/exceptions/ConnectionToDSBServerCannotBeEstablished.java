/*
 * Checked exception under DSBException, constructed only with a message.
 */
package net.teldalix.dsb.application.exceptions;

public class ConnectionToDSBServerCannotBeEstablished extends DSBException {
    public ConnectionToDSBServerCannotBeEstablished(String message) {
        super(message);
    }
}
