/*
 * Holds one instance, built on the first getInstance and dropped by destory. The unread counters
 * are static and outlive the instance. Login runs in two steps: loginServer asks for the chat
 * password, and the UserDataEntity broadcast caught in the constructor leads to login. Both
 * counters end in a FriendRequestNotify broadcast so badges refresh. The friend and group loaders
 * report to the registered IMHelperListeners through their subscribers.
 */
package com.talleza.tong.util.friend;

import android.content.Context;
import android.text.TextUtils;

import com.talleza.databaselibrary.entity.GroupEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.FriendRequestNotify;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

/**
 * 聊天助手：用接口取得的聊天密码登录聊天服务器（用户名为手机号），退出登录，
 * 统计未读数（聊天消息、好友申请），保存群消息免打扰，加载我的好友与群列表。
 */
public class IMHelper {
    static final String TAG = "IMHelper";
    /**
     * volatile makes the instance built inside the synchronized block fully visible to threads
     * that skip the lock.
     */
    private static volatile IMHelper instance;
    /**
     * The counters are static, so they survive destory; only loginOut resets them to 0.
     */
    private static int imMsgUnread;
    private static int friendApplyUnread;

    private final Context context;
    private final PreferenceHelper preferences;
    final List<IMHelperListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * An empty string means no conversation is open, so every conversation counts toward unread.
     */
    private String currConversationId = "";
    /**
     * 收到聊天密码（UserInfoHelper.queryChatPwd 广播用户数据）后登录
     */
    private final Disposable userDataDisposable;

    private final IMConnectionListener connectionListener = new IMConnectionListener();

    final SimpleEMMessageListener messageListener = new IMUnreadMessageListener();

    private IMHelper(Context context) {
        // The application context is kept because the instance outlives any one screen.
        this.context = context.getApplicationContext();
        this.preferences = new PreferenceHelper(this.context);
        EMClient.getInstance().addConnectionListener(connectionListener);
        userDataDisposable = RxBusHelper.getInstance().tObservale(UserDataEntity.class).subscribe(new IMUserDataConsumer(this));
    }

    /**
     * The context matters only when the instance is first created; later calls ignore it.
     */
    public static IMHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (IMHelper.class) {
                if (instance == null) {
                    instance = new IMHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 查询聊天密码，收到后登录
     */
    public void loginServer(Context context) {
        UserInfoHelper.getInstance(context).queryChatPwd();
    }

    void login(UserDataEntity userData) {
        // Without a phone number or chat password, login is skipped with no callback at all.
        if (userData == null || TextUtils.isEmpty(userData.getTel()) || TextUtils.isEmpty(userData.getChat_pwd())) {
            return;
        }
        EMClient.getInstance().login(userData.getTel(), userData.getChat_pwd(), new IMLoginCallback(this));
    }

    public void loginOut() {
        // Removing the message listener first means messages arriving during logout no longer
        // update the unread count.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().logout(true);
        imMsgUnread = 0;
        friendApplyUnread = 0;
        // The disconnect is announced directly, so subscribers learn of it together with the
        // zeroed counts.
        RxBusHelper.getInstance().send(new BusIMConnectionChange(false));
    }

    public boolean isConnected() {
        return EMClient.getInstance().isConnected();
    }

    /**
     * 正在聊天的会话，其新消息不计入未读
     */
    public void setCurrConversationId(String conversationId) {
        this.currConversationId = conversationId;
    }

    public static int getIMMsgUNRead() {
        return imMsgUnread;
    }

    public static int getFriendApplyUNRead() {
        return friendApplyUnread;
    }

    /**
     * 重新统计聊天未读数并通知刷新角标
     */
    public static void updateIMUnRead() {
        int count = 0;
        if (EMClient.getInstance().isConnected()) {
            // After destory, instance is null, so no conversation is left out.
            String current = instance != null ? instance.currConversationId : "";
            for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                // With conversations A (3 unread) and B (2 unread) and A open, the count is 2.
                if (!conversation.conversationId().equals(current)) {
                    count += conversation.getUnreadMsgCount();
                }
            }
        }
        // The count is stored even when offline, in which case it is 0.
        imMsgUnread = count;
        RxBusHelper.getInstance().send(new FriendRequestNotify());
    }

    public static void updateFriendApplyRead(int count) {
        friendApplyUnread = count;
        RxBusHelper.getInstance().send(new FriendRequestNotify());
    }

    /**
     * 查询未处理的好友申请数
     */
    public void queryUnRedNotifyInfo() {
        Map<String, String> params = new HashMap<>();
        // "-1" is used when no user id is stored.
        params.put("user_id", preferences.getString("id", "-1"));
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(context).getApplysCount(params), new IMApplysCountSubscriber());
    }

    public boolean isGroupMute(String groupCode) {
        // The flag is stored per user id under "group_mute_" plus the group code; it defaults to
        // false.
        return preferences.getUserBoolean(preferences.getString("id", "-1"), "group_mute_" + groupCode, false);
    }

    public void addGroupMute(String groupCode) {
        preferences.putUserValue(preferences.getString("id", "-1"), "group_mute_" + groupCode, true);
    }

    public void removeMuteGroup(String groupCode) {
        preferences.putUserValue(preferences.getString("id", "-1"), "group_mute_" + groupCode, false);
    }

    /**
     * 加载我的好友的一页（满页时 IMFriendsSubscriber 接着加载下一页），结果交给 IMHelperListener.onFriends
     */
    public void loadFriends(int page) {
        String userId = preferences.getString("id", "-1");
        // The stored id must be an integer string for parseInt, and the default "-1" parses to -1.
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(context).getMyFriends(Integer.parseInt(userId), page, IMFriendsSubscriber.PAGE_SIZE), new IMFriendsSubscriber(this, userId, page));
    }

    /**
     * 加载我的群列表，结果交给 IMHelperListener.onGroups，出错时 onError(e, 2)
     */
    public void loadGroups() {
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(context).getUserGroups(preferences.getString("id", "-1")), new IMGroupsSubscriber(this));
    }

    public void addListener(IMHelperListener listener) {
        // contains uses equals, so adding the same listener twice keeps a single entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IMHelperListener listener) {
        listeners.remove(listener);
    }

    /**
     * 主界面销毁时释放；下次 getInstance 重新创建
     */
    public void destory() {
        // Unlike loginOut, this does not log out of the chat server or reset the counters.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().removeConnectionListener(connectionListener);
        userDataDisposable.dispose();
        listeners.clear();
        // The next getInstance builds a fresh helper, which registers its listeners and
        // subscription again.
        instance = null;
    }

    /**
     * 群组、好友数据回调；what 2 为群列表
     */
    public interface IMHelperListener {
        void onGroups(List<GroupEntity> groups);

        void onFriends(List<PersonEntity> friends);

        void onError(Throwable th, int what);
    }
}
