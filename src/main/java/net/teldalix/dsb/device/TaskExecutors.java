/*
 * Supplies subclasses with thread pools sized to the processor count and a Handler bound to the
 * main thread; onReady is an empty hook for subclasses.
 */
package net.teldalix.dsb.device;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutors {

    private static int availableCores = Runtime.getRuntime().availableProcessors();

    protected ThreadPoolExecutor createFixedExecutor() {
        // Same pool shape as createExecutor, but passes this instance to TerminatingThreadPool;
        // the unbounded queue makes surplus tasks wait rather than be rejected.
        return new TerminatingThreadPool(this, availableCores, availableCores, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    protected void onReady() {

    }

    protected ThreadPoolExecutor createExecutor() {
        return new ThreadPoolExecutor(availableCores, availableCores, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    protected Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
