/*
 * Static helpers: one sets up the SDK's services for the process, and the other makes named
 * single-thread executors.
 */
package com.ralrelix.sdk.threads;

import android.content.Context;

import com.ralrelix.sdk.core.SdkServices;
import com.ralrelix.sdk.support.LoggingExceptionHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Threads of the SDK: named single-thread executors whose uncaught failures are logged. */
public final class ThreadFactory {
    private ThreadFactory() {
    }

    /** Sets up the SDK in a process that may have been started just to deliver a broadcast. */
    public static void initialize(Context context) {
        // Delegates to SdkServices.initialize with the given context.
        SdkServices.initialize(context);
    }

    public static ExecutorService newExecutor(final String name) {
        // A single thread runs the tasks in submission order. If that thread dies, the executor
        // makes a replacement through this factory, with the same name.
        return Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            // Daemon threads do not keep the VM from exiting while the executor sits idle.
            thread.setDaemon(true);
            thread.setUncaughtExceptionHandler(new LoggingExceptionHandler());
            return thread;
        });
    }
}
