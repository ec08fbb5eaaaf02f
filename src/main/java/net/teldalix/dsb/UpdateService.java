/*
 * Runs as an unbindable Android service whose only work on start is to cancel its own scheduled
 * alarm and pending intent, then finish without asking to be restarted.
 */
package net.teldalix.dsb;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("UPDATE","START SERVICE FOR SEARCH FOR UPDATES MALWARE PROTRECTOR MODULE");
        stopUpdateBackgroundService(this);

        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return Service.START_NOT_STICKY;
    }

    /**
     * The intent and request code 2001 must match those used when scheduling, or no pending intent
     * or alarm is cancelled.
     */
    public void stopUpdateBackgroundService(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(context, UpdateService.class);
        PendingIntent pendingIntent = PendingIntent.getService(context, 2001, intent, PendingIntent.FLAG_IMMUTABLE);
        pendingIntent.cancel();
        alarmManager.cancel(pendingIntent);
    }
}
