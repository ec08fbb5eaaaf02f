/*
 * Runnable that requests the license and, if it is granted, queues the init tasks on the same
 * executor; a DSBException is reported as a failed initialisation.
 */
package net.teldalix.dsb.licensing;

import java.util.concurrent.ThreadPoolExecutor;

import net.teldalix.dsb.application.exceptions.DSBException;

class InitCheckTask implements Runnable {

    final LicenseManager manager;
    final ThreadPoolExecutor executor;

    InitCheckTask(LicenseManager manager, ThreadPoolExecutor executor) {
        this.manager = manager;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            // A false result starts nothing and reports nothing here.
            if (this.manager.configLoader.requestLicense()) {
                this.manager.startInitTasks(this.executor);
            }
        } catch (DSBException exp) {
            this.manager.notifyInitResult(false, exp);
        }
    }
}
