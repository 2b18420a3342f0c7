/* Part of the Aliyun push stand-in: the push cloud. It knows which account this device has bound
 * (CloudPushService.bindAccount), and a message the app's server pushes to an account reaches
 * this device only while it is bound to that account: as the SDK delivers it, a broadcast to the
 * app's MessageReceiver (see PushIntent). */
package com.alibaba.sdk.android.push;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class PushCloud {
    private static String boundAccount;
    private static long lastMessageId;

    private PushCloud() {
    }

    /** The account this device is bound to, or null. */
    public static synchronized String boundAccount() {
        return boundAccount;
    }

    /** What the device's CloudPushService tells the cloud. */
    public static synchronized void bind(String account) {
        boundAccount = account;
    }

    public static synchronized String unbind() {
        String unbound = boundAccount;
        boundAccount = null;
        return unbound;
    }

    /**
     * A custom message (title, content) pushed to an account: delivered to the app on this device
     * when it is bound to the account. Returns whether it was delivered.
     */
    public static boolean pushMessage(Context context, String account, String title, String content) {
        synchronized (PushCloud.class) {
            if (account == null || !account.equals(boundAccount)) {
                return false;
            }
            lastMessageId++;
        }
        Intent intent = new Intent(PushIntent.ACTION_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(PushIntent.EXTRA_MESSAGE_ID, String.valueOf(lastMessageId));
        intent.putExtra(PushIntent.EXTRA_TITLE, title);
        intent.putExtra(PushIntent.EXTRA_CONTENT, content);
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * A custom message the app's server pushes to an account (from its own thread): it reaches this
     * device, the app's process, on its main thread, as {@link #pushMessage(Context, String, String, String)}.
     */
    public static void pushMessage(String account, String title, String content) {
        Context app = ActivityThread.currentApplication();
        new Handler(Looper.getMainLooper()).post(() -> pushMessage(app, account, title, content));
    }
}
