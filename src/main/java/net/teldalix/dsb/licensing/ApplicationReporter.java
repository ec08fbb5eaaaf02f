/*
 * Builds a task that reports the device status. getReportTask returns a Runnable that, each time
 * it runs, makes a new EventReporter on the stored context and calls sendDeviceStatus.
 */
package net.teldalix.dsb.licensing;

import android.content.Context;

import net.teldalix.dsb.licensing.dispatch.EventReporter;

/**
 * Reports the device status with the app's signing certificates once initialization is done.
 */
class ApplicationReporter {

    private final Context context;
    private final String licenseKey;
    private ErrorHandler listener;

    ApplicationReporter(Context context, String licenseKey) {
        this.context = context;
        this.licenseKey = licenseKey;
    }

    void setListener(ErrorHandler listener) {
        this.listener = listener;
    }

    /**
     * Nothing is sent until the Runnable runs, so the caller decides the thread and the time.
     */
    Runnable getReportTask() {
        return () -> new EventReporter(context).sendDeviceStatus();
    }
}
