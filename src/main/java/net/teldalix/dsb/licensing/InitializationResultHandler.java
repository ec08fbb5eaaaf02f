/*
 * A two-method callback: onSuccess carries no data, and onFailure carries the DSBException
 * explaining the failed activation.
 */
package net.teldalix.dsb.licensing;

import net.teldalix.dsb.application.exceptions.DSBException;

/**
 * Told on the main thread whether the SDK initialization (licence activation) succeeded.
 */
public interface InitializationResultHandler {

    void onSuccess();

    void onFailure(DSBException exception);
}
