/*
 * Posts system notifications through the application context's NotificationManager and, on Android
 * 8.0 and later, registers the channels they go to. The three ID constants are channel ids. On
 * 8.0+ createNotificationChannel must run for a channel before sendNotify uses it, because the
 * builder only names the channel. sendNotify wraps the caller's Intent in an activity
 * PendingIntent, so a tap opens that activity, and the id passed to sendNotify is the one
 * cannelNotification takes to remove it.
 */
package com.talleza.tong.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.talleza.tong.R;
import com.talleza.tong.TongApp;

public class NotificationUtils {

    public static final String NOTIFICATION_CHANNEL_ID_MESSAGE = "message";
    public static final String NOTIFICATION_CHANNEL_ID_WALLET = "wallet";
    public static final String NOTIFICATION_CHANNEL_ID_FRIEND = "friend";

    /**
     * Posts under id 0, so each call through this overload replaces the notification shown by the
     * previous one.
     */
    public static void sendNotify(String channelId, String title, String content, Intent pendingIntent) {
        sendNotify(0, channelId, title, content, pendingIntent);
    }

    public static void cannelNotification(int id) {
        NotificationManager systemService = (NotificationManager) TongApp.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        systemService.cancel(id);
    }


    public static void sendNotify(int id, String channelId, String title, String content, Intent pendingIntent) {
        Context context = TongApp.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder;
        // 8.0以上需要指定通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, channelId);
        } else {
            builder = new NotificationCompat.Builder(context);
        }
        builder = builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(content);
        // The request code is always 0 with FLAG_UPDATE_CURRENT. Intents that are equal apart from
        // their extras therefore share one PendingIntent, which carries the extras of the latest
        // call.
        PendingIntent pi =
                PendingIntent.getActivity(context, 0, pendingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder = builder.setContentIntent(pi);
        Notification notification = builder.build();
        // Assigns the whole flags field, leaving auto-cancel as the only flag, so the notification
        // is dismissed once tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(id, notification);
    }

    /**
     * 创建通知渠道
     */
    public static void createNotificationChannel(Context context, String channel_id, String channel_name, String channel_description) {
        // 判断系统版本是否在8.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(channel_id, channel_name, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(channel_description);
            mChannel.enableLights(true);
            // 设置通知出现时的闪光(如果 android 设备支持的话)
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

}
