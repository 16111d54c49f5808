/*
 * Stand-in for the OneSignal push SDK, whose server can't be had here (the served SDK needs
 * Google Play services). It sends and receives no notification; asked for the notification
 * permission, it answers whether notifications are enabled for the app.
 */
package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.onesignal.debug.LogLevel;

public final class OneSignal {
    public static final class Debug {
        public void setLogLevel(LogLevel logLevel) {
        }
    }

    public static final class Notifications {
        public void requestPermission(boolean fallbackToSettings, Continue<Boolean> callback) {
            callback.resume(context != null
                    && NotificationManagerCompat.from(context).areNotificationsEnabled());
        }
    }

    private static final Debug DEBUG = new Debug();
    private static final Notifications NOTIFICATIONS = new Notifications();
    private static Context context;

    private OneSignal() {
    }

    public static Debug getDebug() {
        return DEBUG;
    }

    public static void initWithContext(Context context, String appId) {
        OneSignal.context = context.getApplicationContext();
    }

    public static Notifications getNotifications() {
        return NOTIFICATIONS;
    }
}
