// Stand-in for Urban Airship's PushManager (the push SDK is not served): delivers pushes to the app's provider and listeners.
package com.urbanairship.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.urbanairship.push.notifications.AirshipNotificationProvider;
import com.urbanairship.push.notifications.NotificationArguments;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PushManager {
    private final Context context;
    private final List<PushListener> pushListeners = new CopyOnWriteArrayList<>();
    private volatile boolean userNotificationsEnabled;
    private volatile AirshipNotificationProvider notificationProvider;
    private volatile NotificationListener notificationListener;

    public PushManager(Context context) {
        this.context = context;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        // Only a flag here, while Airship's manager also updates the channel's registration when
        // it changes.
        userNotificationsEnabled = enabled;
    }

    public void setNotificationProvider(AirshipNotificationProvider provider) {
        notificationProvider = provider;
    }

    public void setNotificationListener(NotificationListener listener) {
        notificationListener = listener;
    }

    public void addPushListener(PushListener listener) {
        pushListeners.add(listener);
    }

    /**
     * What the push service does when a push arrives: with user notifications on, the provider
     * builds the notification of a push that has an alert and it is posted; then the push
     * listeners hear of the push, and the notification listener of the posted notification.
     */
    public void deliverPush(PushMessage message) {
        NotificationInfo posted = null;
        AirshipNotificationProvider provider = notificationProvider;
        if (userNotificationsEnabled && provider != null && message.getAlert() != null) {
            NotificationArguments arguments = provider.onCreateNotificationArguments(context, message);
            Notification notification = provider.onCreateNotification(context, arguments);
            if (notification != null) {
                createChannel(arguments.getNotificationChannelId());
                NotificationManagerCompat.from(context).notify(arguments.getNotificationId(), notification);
                posted = new NotificationInfo(message, arguments.getNotificationId());
            }
        }
        for (PushListener listener : pushListeners) {
            listener.onPushReceived(message, posted != null);
        }
        NotificationListener listener = notificationListener;
        if (posted != null && listener != null) {
            listener.onNotificationPosted(posted);
        }
    }

    private void createChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                        new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
