/*
 * Customizes Airship push notifications by filling in the builder that the Airship provider passes
 * to onExtendBuilder. Every notification first gets the push title and alert, the app icons, the
 * app label as its group, a color and auto-cancel. When there is alert text, a missing title falls
 * back to the app label. Alerts longer than 40 characters switch to an expandable big-text style.
 */
package com.nortaria.mobile.orb.urbanairship

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.nortaria.mobile.orb.R
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.push.notifications.AirshipNotificationProvider
import com.urbanairship.push.notifications.NotificationArguments

class UANotificationProvider(context: Context, options: AirshipConfigOptions) :
    AirshipNotificationProvider(context, options) {
    override fun onExtendBuilder(context: Context, builder: NotificationCompat.Builder, arguments: NotificationArguments): NotificationCompat.Builder {
        val message = arguments.message

        //load large icon
        val largeImage : Bitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
        builder.setContentTitle(message.title)
            .setContentText(message.alert)
            .setSmallIcon(R.drawable.notification_icon)
            .setGroup(context.applicationInfo.loadLabel(context.packageManager).toString())
            .setLargeIcon(largeImage)
            .setColor(ContextCompat.getColor(context, R.color.notificationColor))
            .setTicker(context.applicationInfo.loadLabel(context.packageManager).toString() + " : " + message.title)
            .setAutoCancel(true)
        if(message.alert != null) {
            // Without a push title, the app label replaces the null title set above. The ticker
            // then uses the alert text instead of ending in "null".
            if(message.title == null) {
                builder.setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
                    .setTicker(context.applicationInfo.loadLabel(context.packageManager).toString() + " : " + message.alert)
            }
            // For example, a 41-character alert gets BigTextStyle, while a 40-character alert
            // keeps only the plain content text.
            if(message.alert!!.length > 40) {
                builder.setStyle(
                    NotificationCompat.BigTextStyle(builder)
                        .bigText(message.alert)
                        .setBigContentTitle(message.title)
                )
                // A summary of two or more characters replaces the style just set with one that
                // also shows the summary. A one-character summary is ignored.
                if(message.summary != null && message.summary!!.length > 1) //Extend further, without summary on content is not needed !
                    builder.setStyle(
                        NotificationCompat.BigTextStyle(builder)
                            .bigText(message.alert)
                            .setBigContentTitle(message.title)
                            .setSummaryText(message.summary)
                    )
            }
        }

        return builder
    }
}
