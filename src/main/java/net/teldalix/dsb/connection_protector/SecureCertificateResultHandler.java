/*
 * Receives an asynchronous pinning check's outcome: a boolean result or a DSBException.
 */
package net.teldalix.dsb.connection_protector;

import net.teldalix.dsb.application.exceptions.DSBException;

public interface SecureCertificateResultHandler {
    void onSuccess(boolean result);
    void onFailure(DSBException e);
}
