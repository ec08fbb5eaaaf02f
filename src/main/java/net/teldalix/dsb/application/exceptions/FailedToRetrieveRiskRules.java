/*
 * Extends SDKNotInitializedException, so catching that parent also catches this one.
 */
package net.teldalix.dsb.application.exceptions;

public class FailedToRetrieveRiskRules extends SDKNotInitializedException {
    public FailedToRetrieveRiskRules(String message) {
        super(message);
    }
}
