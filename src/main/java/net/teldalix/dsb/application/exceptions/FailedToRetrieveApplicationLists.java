/*
 * Extends SDKNotInitializedException, so handlers catching that class also catch this.
 */
package net.teldalix.dsb.application.exceptions;

public class FailedToRetrieveApplicationLists extends SDKNotInitializedException {
    public FailedToRetrieveApplicationLists(String message) {
        super(message);
    }
}
