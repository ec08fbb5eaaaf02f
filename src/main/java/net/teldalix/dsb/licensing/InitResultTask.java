/*
 * A Runnable that carries one finished initialization outcome: when run, it calls onSuccess if
 * status is true, and otherwise calls onFailure with the stored error.
 */
package net.teldalix.dsb.licensing;

import net.teldalix.dsb.application.exceptions.DSBException;

/**
 * Hands the initialization result to the handler given to init.
 */
class InitResultTask implements Runnable {

    final LicenseManager manager;
    final boolean status;
    final DSBException error;

    InitResultTask(LicenseManager manager, boolean status, DSBException error) {
        this.manager = manager;
        this.status = status;
        this.error = error;
    }

    @Override
    public void run() {
        InitializationResultHandler handler = this.manager.resultHandler;
        // The handler is read when the task runs, not when it is built; if none is set by then,
        // the result is dropped.
        if (handler == null) {
            return;
        }
        if (this.status) {
            handler.onSuccess();
        } else {
            handler.onFailure(this.error);
        }
    }
}
