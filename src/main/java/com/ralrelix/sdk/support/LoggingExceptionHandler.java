/*
 * Serves as a thread's uncaught-exception handler that logs every throwable. Errors are logged at
 * warn level and, when rethrowErrors is true, thrown again from the handler. All other throwables
 * are logged at error level, after any extra text a subclass supplies.
 */
package com.ralrelix.sdk.support;

import com.ralrelix.sdk.logging.Logger;
import com.ralrelix.sdk.logging.WarnLogger;

import org.slf4j.helpers.MessageFormatter;

/**
 * A {@link java.lang.Thread.UncaughtExceptionHandler} that logs any unhandled exception or error.
 * {@link Error}s are rethrown if rethrowErrors is set; other throwables are only logged.
 * If {@link #getExtraInfo(Thread, Throwable)} is overridden, this can be used to log any additional data
 *
 *
 */
public class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
    public static final Logger logger = new Logger(LoggingExceptionHandler.class.getName());
    public static final WarnLogger warnLogger = new WarnLogger(LoggingExceptionHandler.class.getName());
    public boolean rethrowErrors;

    public LoggingExceptionHandler() {
        this(false);
    }

    public LoggingExceptionHandler(boolean rethrowErrors) {
        this.rethrowErrors = rethrowErrors;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (ex instanceof Error) {
            Error e = (Error) ex;
            // Placeholders fill in order, e.g. an OutOfMemoryError in thread "worker" with message
            // "heap" gives "Rethrowing unhandled OutOfMemoryError in worker: heap".
            String msg = MessageFormatter.arrayFormat("Rethrowing unhandled {} in {}: {}", new String[] { e.getClass().getSimpleName(), thread.getName(), e.getMessage() }).getMessage();
            if (msg != null) {
                logger.warn(msg, e);
            }
            if (rethrowErrors) {
                throw e;
            }
        }
        else {
            // Extra info is written first, through the warn logger's delegate, so it precedes the
            // error entry; a null return skips it.
            String extra = getExtraInfo(thread, ex);
            if (extra != null) {
                warnLogger.delegate.warn(extra, new Object[]{});
            }
            String msg = MessageFormatter.arrayFormat("Caught unhandled {} in {}: {}", new String[] { ex.getClass().getSimpleName(), thread.getName(), ex.getMessage() }).getMessage();
            if (msg != null) {
                logger.error(msg, ex);
            }
        }
    }


    /**
     * Returns null here, so nothing extra is logged unless a subclass overrides it.
     */
    public String getExtraInfo(Thread thread, Throwable ex) {
        return null;
    }

}
