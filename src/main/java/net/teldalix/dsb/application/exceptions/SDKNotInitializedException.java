/*
 * DSBException subtype; both application-list and risk-rule retrieval exceptions extend it.
 */
package net.teldalix.dsb.application.exceptions;

public class SDKNotInitializedException extends DSBException {
    public SDKNotInitializedException(String message) {
        super(message);
    }
}
