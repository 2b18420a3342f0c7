/* Stand-in for the Aliyun push SDK's AliyunMessageIntentService: the service form of
 * MessageReceiver. A push arrives as an intent started on the service, with the action and
 * extras that PushIntent describes, and is handed to the matching method. */
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (PushIntent.ACTION_MESSAGE.equals(action)) {
            onMessage(this, PushIntent.message(intent));
        } else if (PushIntent.ACTION_NOTIFICATION.equals(action)) {
            onNotification(this, intent.getStringExtra(PushIntent.EXTRA_TITLE),
                    intent.getStringExtra(PushIntent.EXTRA_SUMMARY), PushIntent.extraMap(intent));
        } else if (PushIntent.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(this, intent.getStringExtra(PushIntent.EXTRA_TITLE),
                    intent.getStringExtra(PushIntent.EXTRA_SUMMARY), intent.getStringExtra(PushIntent.EXTRA_EXTRAS));
        } else if (PushIntent.ACTION_NOTIFICATION_CLICKED_WITH_NO_ACTION.equals(action)) {
            onNotificationClickedWithNoAction(this, intent.getStringExtra(PushIntent.EXTRA_TITLE),
                    intent.getStringExtra(PushIntent.EXTRA_SUMMARY), intent.getStringExtra(PushIntent.EXTRA_EXTRAS));
        } else if (PushIntent.ACTION_NOTIFICATION_RECEIVED_IN_APP.equals(action)) {
            onNotificationReceivedInApp(this, intent.getStringExtra(PushIntent.EXTRA_TITLE),
                    intent.getStringExtra(PushIntent.EXTRA_SUMMARY), PushIntent.extraMap(intent),
                    intent.getIntExtra(PushIntent.EXTRA_OPEN_TYPE, 0), intent.getStringExtra(PushIntent.EXTRA_OPEN_ACTIVITY),
                    intent.getStringExtra(PushIntent.EXTRA_OPEN_URL));
        } else if (PushIntent.ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(this, intent.getStringExtra(PushIntent.EXTRA_MESSAGE_ID));
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
