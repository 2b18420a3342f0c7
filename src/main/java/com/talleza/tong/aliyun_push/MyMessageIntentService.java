/*
 * Logs each callback that the push SDK delivers to this intent service and takes no other action.
 * Messages, notifications, clicks with or without an action, in-app arrivals and removals each
 * produce one info line under the "receiver" tag. No state is kept between calls, so the callbacks
 * can arrive in any order.
 */
package com.talleza.tong.aliyun_push;

import android.content.Context;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.talleza.utilslibrary.util.LogUtil;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        // Only the title and content are logged; the message's other fields are not read.
        LogUtil.info("receiver", "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotification(Context context, String s, String s1, Map<String, String> map) {
        LogUtil.info("receiver", "收到一条推送通知 ： " + s + ", summary:" + s1);
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {
        // The empty " : " right after the label makes each logged value appear after its own
        // colon.
        LogUtil.info("receiver", "onNotificationClickedWithNoAction ： " + " : " + s + " : " + s1 + " : " + s2);
    }

    @Override
    protected void onNotificationOpened(Context context, String s, String s1, String s2) {
        LogUtil.info("receiver", "onNotificationOpened ： " + " : " + s + " : " + s1 + " : " + s2);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        // The extra map is logged through its string form, and the int and trailing strings are
        // printed in the order the SDK passes them.
        LogUtil.info("receiver", "onNotificationReceivedInApp ： " + " : " + s + " : " + s1 + "  " + map + " : " + i + " : " + s2 + " : " + s3);
    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
        // Removal reports only a single string, which is logged unchanged.
        LogUtil.info("receiver", "onNotificationRemoved ： " + s);
    }
}
