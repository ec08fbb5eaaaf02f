package com.ralrelix.logging.capture;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Utilities for the RFC3339 date-time format as used by ISO8601
 */
public class Rfc3339DateTime {

    ///////////////////////////////////////////////////////////////
    // Local
    ///////////////////////////////////////////////////////////////

    /**
     * Print local date/time, no ms, current time
     */
    public static String local() {
        return local(now());
    }

    /**
     * Print local date/time, no ms, time in whole seconds
     */
    public static String local(int seconds) {
        return local(seconds * 1000L);
    }

    /**
     * Print local date/time, no ms, milliseconds time
     */
    public static String local(long ms) {
        return local(ms, false);
    }

    /**
     * Print local date/time
     */
    public static String local(long ms, boolean ms3) {
        TimeZone tz = TimeZone.getDefault();
        Calendar cal = Calendar.getInstance(tz);
        cal.setTimeInMillis(ms);
        StringBuilder sb = new StringBuilder();
        // Long.MAX_VALUE prints as the 9999-12-31 sentinel and any negative time as 0000-01-01,
        // instead of calendar fields.
        if (ms == Long.MAX_VALUE) {
            forever(sb, ms3);
        } else if (ms < 0) {
            prior(sb, ms3);
        } else {
            fields(sb, cal, ms3);
        }
        // The offset is taken for the instant itself, so daylight-saving time is honored.
        offset(sb, ms, tz);
        return sb.toString();
    }

    /**
     * Print time with an offset
     */
    public static String zoned(long ms, int offset) {
        return zoned(ms, offset, false);
    }

    /**
     * Print time with a specific offset in milliseconds
     */
    public static String zoned(long ms, int offset, boolean ms3) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The offset is added to the instant and then read in UTC, which yields the wall-clock
        // fields for that offset.
        cal.setTimeInMillis(ms + offset);
        StringBuilder sb = new StringBuilder();
        if (ms == Long.MAX_VALUE) {
            forever(sb, ms3);
        } else if (ms < 0) {
            prior(sb, ms3);
        } else {
            fields(sb, cal, ms3);
        }
        offset(sb, offset);
        return sb.toString();
    }

    ///////////////////////////////////////////////////////////////
    // Offset
    ///////////////////////////////////////////////////////////////

    /**
     * Output the offset for local time ms in timezone tz
     */
    protected static void offset(StringBuilder sb, long ms, TimeZone tz) {
        int i = tz.getOffset(ms);
        offset(sb, i);
    }

    /**
     * Print an offset given in milliseconds as +hh:mm
     */
    private static void offset(StringBuilder sb, int i) {
        if (i < 0) {
            sb.append('-');
            i = -i;
        } else {
            sb.append('+');
        }
        // Milliseconds become minutes, then hours and minutes; for -19800000 the output is
        // "-05:30".
        i = i / 1000 / 60;
        number(sb, i / 60, 2);
        sb.append(':');
        number(sb, i % 60, 2);
    }

    ///////////////////////////////////////////////////////////////
    // UTC
    ///////////////////////////////////////////////////////////////

    /**
     * Print zulu date/time, no ms, current time
     */
    public static String zulu() {
        return zulu(now());
    }

    /**
     * Print zulu time, no ms, ints represent seconds
     */
    public static String zulu(int ms) {
        return zulu(ms * 1000L);
    }

    /**
     * Print zulu time, no ms
     */
    public static String zulu(long ms) {
        return zulu(ms, false);
    }

    /**
     * Print time in zulu format yyyy-mm-ddthh:mm:ss[.fff]z
     */
    public static String zulu(long ms, boolean ms3) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.setTimeInMillis(ms);
        StringBuilder sb = new StringBuilder();
        if (ms == Long.MAX_VALUE) {
            forever(sb, ms3);
        } else if (ms < 0) {
            prior(sb, ms3);
        } else {
            fields(sb, cal, ms3);
        }
        sb.append("z");
        return sb.toString();
    }

    ///////////////////////////////////////////////////////////////
    // Utilities
    ///////////////////////////////////////////////////////////////

    /**
     * Output the fixed yyyy-mm-ddThh:mm:ss.fff fields
     */
    protected static void fields(StringBuilder sb, Calendar cal, boolean ms3) {
        number(sb, cal.get(Calendar.YEAR), 4);
        sb.append('-');
        // Calendar months start at 0, so one is added.
        number(sb, cal.get(Calendar.MONTH) + 1, 2);
        sb.append('-');
        number(sb, cal.get(Calendar.DATE), 2);
        sb.append('t');
        number(sb, cal.get(Calendar.HOUR_OF_DAY), 2);
        sb.append(':');
        number(sb, cal.get(Calendar.MINUTE), 2);
        sb.append(':');
        number(sb, cal.get(Calendar.SECOND), 2);
        if (ms3) {
            sb.append('.');
            number(sb, cal.get(Calendar.MILLISECOND), 3);
        }
    }

    /**
     * Forever time
     */
    protected static void forever(StringBuilder sb, boolean ms3) {
        sb.append("9999-12-31t23:59:59");
        if (ms3) {
            sb.append(".999");
        }
    }

    /**
     * Representing prior time
     */
    protected static void prior(StringBuilder sb, boolean ms3) {
        sb.append("0000-01-01t00:00:00");
        if (ms3) {
            sb.append(".000");
        }
    }

    /**
     * Outputs a number that is zero padded to a certain number of digits
     */
    protected static void number(StringBuilder sb, int number, int digits) {
        String num = Integer.toString(number);
        // A value with more digits than allowed prints as dashes of that width rather than
        // overflowing the layout, e.g. a 5-digit year gives "----".
        if (num.length() > digits) {
            sb.append("------------".substring(0, digits));
        } else {
            // The pad source has only four zeros, so digits must not exceed 4.
            sb.append("0000".substring(0, digits - num.length()));
            sb.append(num);
        }
    }

    /**
     * The current time
     */
    protected static long now() {
        return System.currentTimeMillis();
    }

    /**
     * Parse the date
     */
    public static long parse(String s) {
        s = s.trim();
        // Accepted lengths are 20 (seconds and "z"), 24 (millis and "z"), 25 (seconds and
        // "+hh:mm") and 29 (millis and "+hh:mm"); any other shape returns 0.
        if ((s.length() != 25 && s.length() != 29 && s.length() != 20 && s.length() != 24)
                || (s.charAt(4) != '-') || (s.charAt(7) != '-') || (s.charAt(10) != 't' && s.charAt(10) != 'T')
                || (s.charAt(13) != ':') || (s.charAt(16) != ':')) {
            return 0L;
        }
        int yr = Integer.parseInt(s.substring(0, 4));
        int mo = Integer.parseInt(s.substring(5, 7));
        int da = Integer.parseInt(s.substring(8, 10));
        int hr = Integer.parseInt(s.substring(11, 13));
        int mi = Integer.parseInt(s.substring(14, 16));
        int sc = Integer.parseInt(s.substring(17, 19));
        int ms = 0;
        long of = 0L;
        if (s.charAt(19) == '.') {
            ms = Integer.parseInt(s.substring(20, 23));
            if (s.charAt(23) == 'z' || s.charAt(23) == 'Z') {
                // already 0
            } else {
                // The sign applies to the whole offset, so "-05:30" gives minus five and a half
                // hours.
                of = ((Integer.parseInt(s.substring(24, 26)) * 60) + Integer.parseInt(s.substring(27, 29))) * 60 * 1000L * (s.charAt(23) == '-' ? -1 : 1);
            }
        } else if (s.charAt(19) == 'z' || s.charAt(19) == 'Z') {
            // of already 0
        } else {
            of = ((Integer.parseInt(s.substring(20, 22)) * 60) + Integer.parseInt(s.substring(23, 25))) * 60 * 1000L * (s.charAt(19) == '-' ? -1 : 1);
        }
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.set(Calendar.YEAR, yr);
        cal.set(Calendar.MONTH, mo - 1);
        cal.set(Calendar.DATE, da);
        cal.set(Calendar.HOUR_OF_DAY, hr);
        cal.set(Calendar.MINUTE, mi);
        cal.set(Calendar.SECOND, sc);
        cal.set(Calendar.MILLISECOND, ms);
        // The offset is subtracted to turn local wall time into UTC; "2020-01-01t05:00:00+05:00"
        // gives midnight UTC.
        return cal.getTimeInMillis() - of;
    }

    /**
     * A self test
     */
    public static void main(String[] args) {

        System.out.println(Rfc3339DateTime.now());
        System.out.println(Rfc3339DateTime.local(Rfc3339DateTime.now()));
        System.out.println(Rfc3339DateTime.zulu(Rfc3339DateTime.now()));
        System.out.println(Rfc3339DateTime.local(Long.MAX_VALUE));
    }
}
