/*
 * Turns custom push messages into local notifications. onMessage reads the message content as a
 * JSON object and keeps only its "id" code and its "body" object, which parseBody maps into a
 * PushBody. dispatchMessage then switches on the id code. Each case posts a notification through
 * NotificationUtils with an Intent for the screen to open, and some cases also refresh caches,
 * post a bus event or start speech. The remaining notification callbacks only log their arguments.
 */
package com.talleza.tong.aliyun_push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.google.gson.stream.JsonReader;
import com.talleza.tong.R;
import com.talleza.tong.TongApp;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.friend.activity.NewFriendsMsgActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.mine.activitys.MsgCenterActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity;
import com.talleza.tong.util.NotificationUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.friend.IMHelper;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxNotifyMessage;
import com.talleza.tong.util.tts.TtsHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.util.LogUtil;

import java.io.StringReader;
import java.util.Map;

public class MyMessageReceiver extends MessageReceiver {

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // A null message is logged and dropped before any field is read.
        if (cPushMessage == null) {
            LogUtil.verbose("MyMessageReceiver", "cPushMessage == null");
            return;
        }
        LogUtil.verbose("MyMessageReceiver", "onMessage, messageId: " + cPushMessage.getMessageId() + ", title: " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());

        String pushData = cPushMessage.getContent();//推送内容
        // An empty or null content string ends handling with nothing logged beyond the line above.
        if (TextUtils.isEmpty(pushData)) return;

        try {
            PushBody body = null;
            String id = "";
            // Streams the top-level object and reads only "id" and "body", skipping every other
            // key. For example, {"id":"100001","body":{"friend_nick":"Ann"},"x":1} yields id
            // "100001" and a body whose friendNick is "Ann", and "x" is skipped.
            JsonReader reader = new JsonReader(new StringReader(pushData));
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "body":
                        body = parseBody(reader);
                        LogUtil.verbose("MyMessageReceiver", "get body: " + body);
                        break;
                    case "id":
                        // With Gson's JsonReader, nextString also accepts a number and returns its
                        // text, so both "100001" and 100001 produce the same id.
                        id = reader.nextString();
                        LogUtil.verbose("MyMessageReceiver", "get id: " + id);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            // Both parts are required. A missing "body" leaves body null, a missing "id" leaves it
            // "", and parseBody returns null on any parse error, so in each case the message is
            // dropped after logging.
            if (body == null || TextUtils.isEmpty(id)) {
                LogUtil.verbose("MyMessageReceiver", "id: " + id + ", body : " + body);
                return;
            }
            dispatchMessage(context, id, body);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.verbose("MyMessageReceiver", "onMessage: pushData：" + null + ":" + e.getMessage());
        }

    }

    /**
     * 解析Body体
     *
     * @param reader JsonReader
     * @return PushBody
     */
    private PushBody parseBody(JsonReader reader) {
        // A new body whose fields stay at 0 or null when their keys are absent. The dispatcher
        // relies on this, for example reading a missing check_status as 0.
        PushBody body = new PushBody();

        try {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Keys are matched in snake_case: friend_id, apply_id and check_status are read as
                // ints, and the rest are read as strings.
                switch (name) {
                    case "friend_id":
                        body.setFriendId(reader.nextInt());
                        break;
                    case "friend_nick":
                        body.setFriendNick(reader.nextString());
                        break;
                    case "message":
                        body.setMessage(reader.nextString());
                        break;
                    case "apply_id":
                        body.setApplyId(reader.nextInt());
                        break;
                    case "comment":
                        body.setComment(reader.nextString());
                        break;
                    case "check_status":
                        body.setCheckStatus(reader.nextInt());
                        break;
                    case "sound":
                        body.setSound(reader.nextString());
                        break;
                    // Unknown keys inside the body are skipped, so extra server fields do not
                    // cause a failure.
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


        return body;
    }

    /**
     * Routes on the push id code. Codes that match no case, and "200002", do nothing. Every Intent
     * is built from the application context rather than the receiver's context.
     */
    private void dispatchMessage(Context context, String id, PushBody body) {
        if (body == null) {
            return;
        }
        switch (id) {
            // Friend request: the notification text inserts the requester's nickname and opens
            // NewFriendsMsgActivity, then queryUnRedNotifyInfo is called on IMHelper.
            case "100001":
                // 申请给我加好友
                NotificationUtils.sendNotify("friend", context.getString(R.string.friend_apply), String.format(context.getString(R.string.apply_frome), body.getFriendNick()), new Intent(TongApp.getAppContext(), NewFriendsMsgActivity.class));
                IMHelper.getInstance(TongApp.getAppContext()).queryUnRedNotifyInfo();
                break;
            case "100002":
                // 好友申请处理结果消息
                String title = context.getString(R.string.apply_deal);
                String msgText = "";
                // Only checkStatus 2 selects the refusal text. Any other value, including 0 when
                // check_status was absent, selects the agreement text.
                if (body.getCheckStatus() == 2) {
                    msgText = String.format(context.getString(R.string.refuse_friend_apply), body.getFriendNick());
                } else {
                    msgText = String.format(context.getString(R.string.aggree_friend_apply), body.getFriendNick());
                }
                if (body.getCheckStatus() == 2 && body.getComment() != null) {
                    // The comment is added only on refusal, after the formatted text, which ends in
                    // its separator.
                    msgText += body.getComment();
                }

                // Both outcomes open MainActivity.
                NotificationUtils.sendNotify("friend", title, msgText, new Intent(TongApp.getAppContext(), MainActivity.class));
                break;
            // This code is accepted but produces no notification.
            case "200002":
                break;
            // Both codes share the wallet handling below.
            case "200003":
            case "700001":
                String walletMsgTitle = context.getString(R.string.receivables_notify);
                LogUtil.verbose("MyMessageReceiver", "收到收款推送");
                try {
                    // This is null when the body had no "message" key, and it is passed to the
                    // notification unchanged.
                    String messageText = body.getMessage();
                    // 更新一次钱包缓存
                    WalletHelper.getInstance(context).queryAllUserAssets();
                    // 已登录则跳转钱包页，否则跳转登录页
                    if (UserInfoHelper.getInstance(context).getUserData() != null) {
                        // This branch runs only while UserInfoHelper holds user data, and the
                        // notification opens MyWalletActivity.
                        Intent walletIntent = new Intent(TongApp.getAppContext(), MyWalletActivity.class);
                        LogUtil.verbose("MyMessageReceiver", "msg: " + messageText);
                        NotificationUtils.sendNotify("wallet", walletMsgTitle, messageText, walletIntent);

                        // The voice setting is stored per user. The stored "id" selects which
                        // user's "open_voice" flag is read, and the flag defaults to false when
                        // nothing is stored.
                        PreferenceHelper helper = new PreferenceHelper(context);
                        String userId = helper.getString("id", "");
                        boolean openVoice = helper.getUserBoolean(userId, "open_voice", false);
                        LogUtil.verbose("MyMessageReceiver", "语音播报开关: " + openVoice);
                        if (openVoice) {
                            String content = body.getSound();
                            LogUtil.verbose("MyMessageReceiver", "语音播报内容: " + content);
                            // An empty sound text returns from dispatchMessage. The notification
                            // has already been posted, so only the speech is skipped.
                            if (TextUtils.isEmpty(content)) return;
                            // The current time in milliseconds is passed as the second argument to
                            // play.
                            TtsHelper.getInstance(context).play(body.getSound(), System.currentTimeMillis());
                        }
                    } else {
                        Intent walletIntent = new Intent(TongApp.getAppContext(), LoginActivity.class);
                        NotificationUtils.sendNotify("wallet", walletMsgTitle, messageText, walletIntent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.verbose("MyMessageReceiver", "sendPushMessage: " + e.getMessage());
                }
                break;
            // KYC result: updateUserInfo is requested first, and then the presence of user data
            // picks UserCenterActivity or LoginActivity as the screen to open.
            case "500001":
                // kyc审核消息
                String kycMsgTitle = context.getString(R.string.kyc_authentication_notify);
                String msg = body.getMessage();
                UserInfoHelper.getInstance(context).updateUserInfo();
                Intent kycIntent = null;
                if (UserInfoHelper.getInstance(context).getUserData() != null) {
                    kycIntent = new Intent(TongApp.getAppContext(), UserCenterActivity.class);
                } else {
                    kycIntent = new Intent(TongApp.getAppContext(), LoginActivity.class);
                }
                NotificationUtils.sendNotify("wallet", kycMsgTitle, msg, kycIntent);
                break;
            case "400001":
                // 系统消息
                NotificationUtils.sendNotify("friend", "系统通知", "您收到一条新的系统通知", new Intent(TongApp.getAppContext(), MsgCenterActivity.class).putExtra("goMsgCenterActivity", 1));
                RxBusHelper.getInstance().send(new RxNotifyMessage(0));
                break;

        }
    }

    /**
     * 推送通知的回调方法
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Like the other callbacks below, this one only logs and does not post a notification.
        LogUtil.verbose("MyMessageReceiver", "Receive notification, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
    }

    /**
     * 通知在应用内到达时的回调。
     *
     * @param title      通知标题
     * @param summary    通知内容
     * @param extraMap   扩展字段
     * @param openType   点击后续动作
     * @param openActivity 自定义打开的activity
     * @param openUrl      自定义打开的URI
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary,
                                               Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        LogUtil.verbose("MyMessageReceiver", "onNotificationReceivedInApp, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap
                + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    /**
     * 通知点击且无后续动作时的回调。
     *
     * @param title                标题
     * @param summary              内容
     * @param extraMap             额外参数
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        LogUtil.verbose("MyMessageReceiver", "onNotificationClickedWithNoAction, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * 通知点击回调。
     *
     * @param title      标题
     * @param summary    内容
     * @param extraMap   额外参数
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        LogUtil.verbose("MyMessageReceiver", "onNotificationOpened, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    /**
     * 通知删除回调。
     *
     * @param title 标题
     */
    @Override
    protected void onNotificationRemoved(Context context, String title) {
        // Only the event name is logged; the title is not.
        LogUtil.verbose("MyMessageReceiver", "onNotificationRemoved");
    }
}
