/*
 * Drives periodic reporting: each checkDaily call sends a daily-run event at most once per 24-hour
 * window, then always sends a device status event. Both go through one EventReporter, and the last
 * run time is kept in a PreferenceStore under last_daily_date.
 */
package net.teldalix.dsb.licensing.dispatch;

import android.content.Context;

import java.util.Calendar;

import net.teldalix.dsb.device.crypto.PreferenceStore;

public class DailyRunScheduler {
    private PreferenceStore preferences;
    private EventReporter eventReporter;
    private Object self = this;

    public DailyRunScheduler(Context context) {
        this.preferences = new PreferenceStore(context);
        this.eventReporter = new EventReporter(context);

    }

    // True when more than one day has passed since the stored date; the date is then updated.
    private boolean isDailyRunDue() {
        long lastRun = this.preferences.getLong("last_daily_date", 0L);
        Calendar now = Calendar.getInstance();

        // 86400000 ms is 24 hours. With the default of 0, the first check is always due, and the
        // new time is stored before the daily event is sent.
        if (now.getTimeInMillis() - lastRun > 86400000L) {
            this.preferences.putLong("last_daily_date", now.getTimeInMillis());
            return true;
        }
        return false;
    }

    private void reportDeviceStatus() {
        this.eventReporter.sendDeviceStatus();
    }

    private void runIfDue() {
        if (this.isDailyRunDue()) {
            this.eventReporter.sendDailyRun();
        }
    }

    public void checkDaily() {
        this.runIfDue();
        this.reportDeviceStatus();
    }
}
