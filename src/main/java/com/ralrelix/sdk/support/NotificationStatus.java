/*
 * Answers whether the app may post notifications, choosing a check by the API level the config
 * reports. Nougat and later ask NotificationManager; KitKat up to Nougat ask AppOpsManager about
 * the post-notification op; older levels always answer true. Both checks use reflection and return
 * null when it fails, so callers get TRUE, FALSE, or null for unknown.
 */
package com.ralrelix.sdk.support;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.ralrelix.sdk.logging.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Detects if notifications are enabled.
 *
 */
public class NotificationStatus {

    public static final Logger logger = new Logger(NotificationStatus.class.getName());

    public Context context;

    public SdkConfig config;

    public NotificationStatus(Context context, SdkConfig config) {
        this.context = context;
        this.config = config;
    }

    @SuppressWarnings("unused")
    public Boolean isNotificationsEnabled() {
        if (config.atLeastApiLevel(Build.VERSION_CODES.N)) {
            // Calling NotificationManager.areNotificationsEnabled() reflectively as it is not available until Nougat.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            try {
                Method method = NotificationManager.class.getMethod("areNotificationsEnabled");
                // A failure here ends in null; the AppOps path is not tried as a fallback.
                return (Boolean) method.invoke(notificationManager);
            }
            catch (Exception e) {
                logger.warn("Could not determine if notifications are enabled.", e);
            }
        }
        else if (config.atLeastApiLevel(Build.VERSION_CODES.KITKAT)) {
            // Calling AppOpsManager.checkOpNoThrow() reflectively as was added in API 19.
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                ApplicationInfo appInfo = context.getApplicationInfo();
                String pkg = context.getApplicationContext().getPackageName();
                int uid = appInfo.uid;
                @SuppressWarnings("rawtypes")
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                @SuppressWarnings("unchecked")
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                // The op code is read reflectively; because the field is static, the argument
                // passed to get is ignored.
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled; any other mode reported for the op gives
                // false.
                return ((Integer) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            }
            catch (Exception e) {
                logger.warn("Could not determine if notifications are enabled.", e);
            }
        }
        else {
            // notifications always enabled pre KitKat
            return Boolean.TRUE;
        }
        // Reached only after one of the reflective checks threw.
        return null;
    }
}
