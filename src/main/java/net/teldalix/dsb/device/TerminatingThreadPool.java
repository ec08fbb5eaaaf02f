/*
 * Runs tasks as a standard ThreadPoolExecutor and calls onReady on the TaskExecutors object given
 * at construction once the pool has fully terminated.
 */
package net.teldalix.dsb.device;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class TerminatingThreadPool extends ThreadPoolExecutor {

        final TaskExecutors notifier;

        TerminatingThreadPool(TaskExecutors notifier, int corePoolSize,
                              int maximumPoolSize,
                              long keepAliveTime,
                              TimeUnit unit,
                              BlockingQueue<Runnable> workQueue){

            super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);

            this.notifier = notifier;
        }

        /**
         * ThreadPoolExecutor invokes terminated once, after shutdown when all queued and running
         * tasks have finished, so onReady fires only at that point.
         */
        @Override
        protected void terminated() {
            this.notifier.onReady();
        }
    }
