/*
 * A single-method callback, so a lambda can serve as the handler for DSBException failures.
 */
package net.teldalix.dsb.licensing;

import net.teldalix.dsb.application.exceptions.DSBException;

/**
 * Receives the errors of the tasks that must finish before initialization.
 */
public interface ErrorHandler {

    void onError(DSBException exp);
}
