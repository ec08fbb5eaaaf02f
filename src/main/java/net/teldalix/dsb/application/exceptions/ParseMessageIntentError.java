/*
 * Extends DSBException directly, with only a message constructor.
 */
package net.teldalix.dsb.application.exceptions;

public class ParseMessageIntentError extends DSBException {
    public ParseMessageIntentError(String message) {
        super(message);
    }
}
