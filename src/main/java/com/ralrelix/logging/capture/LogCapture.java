package com.ralrelix.logging.capture;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Utility class that captures log messages and hands them to the registered destinations
 */
public class LogCapture {
    private static final String LOG_TAG = "Log Capture";

    /**
     * Shared counter read and incremented in the LogEntry constructor.
     */
    static long nextId = 0;

    static Object lock = new Object();

    static List<LogDest> dests = new ArrayList<LogDest>();

    static Context appContext;

    public static void setAppContext(Context ac) {
        appContext = ac;
    }

    /**
     * Log event, capturing a message
     */
    public static void capture(String level, String logger, String msg) {
        // Error-level messages from loggers whose name contains "denali" are dropped here and
        // never reach the four-argument capture.
        if (level.equals("ERROR") && logger.contains("denali")) {
            // error-level messages from denali loggers are dropped
        } else {
            capture(level, logger, msg, null);
        }
    }

    /**
     * Log event, capturing a message and an exception
     */
    public synchronized static void capture(String level, String logger, String msg, Throwable thr) {
        // With no destinations no entry is created, so ids are not consumed.
        if (dests.size() > 0) {
            final LogEntry le = new LogEntry();
            le.setTime(System.currentTimeMillis());
            le.setLevel(level);
            le.setLogger(logger);
            le.setThread(Thread.currentThread().getName());
            le.setMsg(limit(msg));
            if (thr != null) {
                le.setException(thr.getClass().getName());
                le.setError(thr.getMessage());
                stack(le, thr);
            }
            logEntry(le);
        }
    }

    /**
     * Add the formatted stack trace info from the throwable into the LogEntry
     */
    protected static void stack(LogEntry le, Throwable thr) {
        try {
            List<String> stack = new ArrayList<String>();
            boolean first = true;
            // Walks the cause chain; the first throwable line is plain and every cause is prefixed
            // "Caused by: ", mirroring the usual Java trace layout.
            while (thr != null) {
                String msg = thr.getMessage();
                String errLine = thr.getClass().getName() + (thr == null ? "" : ": " + msg);
                if (first) {
                    stack.add(errLine);
                } else {
                    stack.add("Caused by: " + errLine);
                }
                StackTraceElement[] st = thr.getStackTrace();
                if (st != null) {
                    for (StackTraceElement ste : st) {
                        stack.add("    at " + ste.getClassName() + "." + ste.getMethodName() + "("
                                + ste.getFileName() + ":" + ste.getLineNumber() + ")");
                    }
                }
                thr = thr.getCause();
                first = false;
            }
            le.setStack(stack.toArray(new String[0]));
        } catch (Exception e) {
            Log.w(LOG_TAG, "Unable to capture stack");
        }
    }

    /**
     * Hand the log entry to all destinations and flush them
     */
    private static void logEntry(LogEntry le) {
        notifyDests(le);
        flushDests();
    }

    /**
     * Shorten a dotted logger name to its trailing components
     */
    protected static String shortName(String n) {
        if (n == null) {
            return null;
        }
        int i = n.lastIndexOf(".");
        if (i < 0) {
            return n;
        }
        // Drops leading components until the kept tail is at least 19 characters long; if the
        // whole name is shorter, it is returned unchanged. For
        // "com.ralrelix.sdk.pickup.PickupMonitor" the result is "sdk.pickup.PickupMonitor".
        while (n.length() - i < 20) {
            // Cut out the next path component
            i = n.lastIndexOf(".", i - 1);
            if (i < 0) {
                return n;
            }
        }
        return n.substring(i + 1);
    }

    /**
     * Limit the length of the string to something more reasonable
     */
    protected static String limit(String s) {
        if (s == null) {
            return s;
        }
        // Messages of 2000 characters or more are cut to 2000 and get " ...." appended.
        if (s.length() < 2000) {
            return s;
        }
        return s.substring(0, 2000) + " ....";
    }

    /**
     * Give each log destination, the entry
     */
    public static void notifyDests(LogEntry le) {
        if (dests.size() > 0) {
            for (LogDest l : dests) {
                try {
                    // Only destinations that accept the entry get the formatted line and stack
                    // lines; a throwing destination is logged and the rest still run.
                    if (l.log(le)) {
                        String msg = le.getMsg();
                        // A leading bracketed tag is stripped only if "] " appears within the
                        // first 30 characters, e.g. "[x] hello" becomes "hello".
                        if (msg != null && msg.startsWith("[")) {
                            int i = msg.indexOf("] ");
                            if (i > 0 && i < 30) {
                                msg = msg.substring(i + 2);
                            }
                        }
                        String msgFmt = String.format("%s:  %5s %-35s [%-25s]   %s",
                                Rfc3339DateTime.local(le.getTime(), true), le.getLevel(), shortName(le.getLogger()),
                                le.getThread(), limit(msg));
                        l.logLine(msgFmt);
                        if (le.getStack() != null) {
                            for (String s : le.getStack()) {
                                l.logLine(s);
                            }
                        }
                    }
                } catch (Exception x) {
                    Log.w(LOG_TAG, "Listener failed", x);
                }
            }
        }
    }

    /**
     * Flush any lines to all log destinations
     */
    public static void flushDests() {
        if (dests.size() > 0) {
            for (LogDest l : dests) {
                try {
                    l.flush();
                } catch (Exception x) {
                    Log.w(LOG_TAG, "Listener failed", x);
                }
            }
        }
    }

    /**
     * Add a log destination to be written to
     */
    public static void addDest(LogDest l) {
        dests.add(l);
    }

    /**
     * Remove a specific log destination
     */
    public static void removeDest(LogDest l) {
        if (dests.remove(l)) {
            l.shutdown();
        }
    }

    /**
     * Remove a log destination by its class
     */
    public static void removeDest(Class<? extends LogDest> c) {
        // The iterator's remove is used so matching destinations can be removed during the loop
        // without a concurrent-modification failure; every instance of exactly that class is
        // removed and shut down.
        for (ListIterator<LogDest> i = dests.listIterator(); i.hasNext();) {
            LogDest l = i.next();
            if (l.getClass() == c) {
                i.remove();
                l.shutdown();
            }
        }
    }

    /**
     * Roll over all files on all outputs
     */
    public static void roll() {
        if (dests.size() > 0) {
            for (LogDest l : dests) {
                l.roll();
            }
        }
    }

    /**
     * Does nothing
     */
    protected static void saveLine(String s) throws IOException {
    }

    /**
     * An individual log entry
     */
    public static class LogEntry {
        public long id;
        long time;
        String logger;
        String level;
        String thread;
        String msg;
        String exception;
        String error;
        String[] stack;

        public LogEntry() {
            super();
            // Ids increase in creation order; the counter itself is not guarded, so only the
            // synchronized capture path keeps them unique.
            id = nextId++;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getLogger() {
            return logger;
        }

        public void setLogger(String logger) {
            this.logger = logger;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getThread() {
            return thread;
        }

        public void setThread(String thread) {
            this.thread = thread;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getException() {
            return exception;
        }

        public void setException(String exception) {
            this.exception = exception;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public String[] getStack() {
            return stack;
        }

        public void setStack(String[] stack) {
            this.stack = stack;
        }

    }
}
