// Stand-in for Urban Airship's AirshipNotificationProvider (the push SDK is not served): builds the notification of a push.
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.push.PushMessage;

import java.util.concurrent.atomic.AtomicInteger;

public class AirshipNotificationProvider {
    public static final String DEFAULT_NOTIFICATION_CHANNEL = "com.urbanairship.default";
    private static final AtomicInteger nextId = new AtomicInteger(1000);

    /**
     * Both arguments are ignored here, unlike Airship's provider, which reads the small icon,
     * accent colour and default channel from the options.
     */
    public AirshipNotificationProvider(Context context, AirshipConfigOptions options) {
    }

    public NotificationArguments onCreateNotificationArguments(Context context, PushMessage message) {
        return new NotificationArguments(message, nextId.getAndIncrement(), DEFAULT_NOTIFICATION_CHANNEL);
    }

    /**
     * The alert as text, under the title or the app's label; opening it starts the app's launch
     * activity with the push bundle in its intent. Subclasses extend the builder.
     */
    public Notification onCreateNotification(Context context, NotificationArguments arguments) {
        PushMessage message = arguments.getMessage();
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, arguments.getNotificationChannelId())
                .setContentTitle(message.getTitle() != null ? message.getTitle() : label)
                .setContentText(message.getAlert())
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true);
        // A tap opens the launch activity directly here, so onNotificationOpened is never called,
        // unlike Airship, which routes the tap through its own component and reports the open.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open != null) {
            open.putExtra(PushMessage.EXTRA_PUSH_MESSAGE_BUNDLE, message.getPushBundle());
            builder.setContentIntent(PendingIntent.getActivity(context, arguments.getNotificationId(), open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return onExtendBuilder(context, builder, arguments).build();
    }

    protected NotificationCompat.Builder onExtendBuilder(Context context, NotificationCompat.Builder builder,
                                                         NotificationArguments arguments) {
        return builder;
    }
}
