/*
 * Presents the chat conversation list: it loads the chat SDK's conversations that hold messages,
 * newest first, into one shared list that the list widget and the listeners and bus consumers in
 * this package read and change. bindView must run before anything that removes or refreshes, since
 * those call the view without a null check; initList then fills the list, wires clicks, mute
 * lookup and secondary text, and registers the message listener. Incoming messages schedule a
 * refresh through a handler, and release drops the bus subscriptions and the listener.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Pair;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.friend.ConversationView;
import com.talleza.tong.mvp.views.friend.activity.AddFriendActivity;
import com.talleza.tong.mvp.views.friend.activity.CreateGroupActivity;
import com.talleza.tong.mvp.views.friend.activity.FriendContactActivity;
import com.talleza.tong.util.friend.BusIMConnectionChange;
import com.talleza.tong.util.friend.SimpleEMMessageListener;
import com.talleza.tong.util.helpers.rxbus.RxBusBaseMessage;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxClearMSGMessage;
import com.talleza.tong.util.helpers.rxbus.RxGroupUpdateMessage;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConversationListPresenter extends BaseRequestPresenter {

    private final PreferenceHelper business;
    /**
     * Last known connection state, read from the SDK in bindView and updated by
     * ConnectionChangeConsumer.
     */
    boolean connected = true;
    ConversationView view;
    final RxAppCompatActivity activity;

    /**
     * Cleared and refilled in place rather than reassigned, since this same object is handed to
     * the list widget in initList.
     */
    List<EMConversation> conversations = new ArrayList<>();
    private EaseConversationList.EaseConversationListHelper listHelper = new SecondaryTextHelper(this);

    public ConversationListPresenter(final PreferenceHelper business, Activity activity) {

        this.business = business;
        this.activity = (RxAppCompatActivity) activity;
    }

    protected Handler handler = new RefreshHandler(this);
    private boolean loaded;

    private static final int MSG_REFRESH = 2;

    private void sortConversations(List<Pair<Long, EMConversation>> l) {
        Collections.sort(l, new ConversationTimeComparator(this));
    }

    /**
     * Deletes the conversation at position from the SDK and from the shared list, then redraws;
     * position must be a valid index into conversations, or get throws IndexOutOfBoundsException.
     */
    final void removeConversation(int position) {

        EMClient.getInstance().chatManager().deleteConversation(conversations.get(position).conversationId(), true);
        conversations.remove(position);
        view.refreshConversations();
    }

    private SimpleEMMessageListener messageListener = new NewMessageListener(this);

    public void scheduleRefresh() {

        // At most one refresh message is queued, so a burst of message batches leads to a single
        // reload when the handler runs.
        if (!handler.hasMessages(MSG_REFRESH)) {
            handler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    /**
     * 添加好友弹窗点击事件
     * 0 : 添加好友
     * 1 : 扫一扫
     * 2 : 发起群聊
     *
     * @param type
     */
    public void openFriendAction(int type) {

        // Type values other than 0, 1 and 2 leave intent null, so nothing is started.
        Intent intent = null;
        switch (type) {
            case 0:
                intent = new Intent(activity, AddFriendActivity.class);
                break;
            case 1:
                intent = new Intent(activity, CaptureActivity.class);
                break;
            case 2:
                intent = new Intent(activity, CreateGroupActivity.class);
                intent.putExtra(FriendContactActivity.extraCreateGroup, true);
                break;
        }
        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Reports the SDK's current connection state to the view right away, then subscribes the
     * connection and clear-message consumers tied to the activity.
     */
    public void bindView(BaseView v) {
        view = (ConversationView) v;
        connected = EMClient.getInstance().isConnected();
        view.onConnectionChanged(connected);
        //register event bus
        RxBusHelper.getInstance().subscribe(activity, BusIMConnectionChange.class, new ConnectionChangeConsumer(this));
        RxBusHelper.getInstance().subscribe(activity, RxClearMSGMessage.class, new ClearMessageConsumer(this));
    }

    public void initList(final EaseConversationList list) {

        conversations.addAll(loadConversations());

        String userId = UserInfoHelper.getCurrentUser().getTel();
        list.init(conversations, listHelper, userId);
        //set mute style;
        list.setConversationMuteListener(new MuteStateListener(this));
        list.setOnItemClickListener(new ConversationClickListener(this, list));
        list.setOnItemLongClickListener(new ConversationLongClickListener(this));
        RxBusHelper.getInstance().subscribe(activity, RxGroupUpdateMessage.class, new GroupUpdateConsumer(this));
        // Group removals are subscribed under code 4 as a plain RxBusBaseMessage;
        // GroupRemovedConsumer casts the message's object to GroupEntity.
        RxBusHelper.getInstance().subscribe(activity, 4, RxBusBaseMessage.class, new GroupRemovedConsumer(this));

        EMClient.getInstance().chatManager().addMessageListener(messageListener);

    }

    /**
     * Without this the message listener stays registered with the SDK and keeps calling
     * scheduleRefresh on this presenter.
     */
    public void release() {

        RxBusHelper.getInstance().unSubcribe();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    public void reload() {

        conversations.clear();
        conversations.addAll(loadConversations());
        view.refreshConversations();
    }

    /**
     * Pairs each conversation that has messages with its last message's time, sorts the pairs
     * newest first, and returns just the conversations; empty conversations are left out.
     */
    protected List<EMConversation> loadConversations() {
        // get all conversations
        Map<String,EMConversation> conversationMap =EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList =new ArrayList<>();
        synchronized (conversationMap) {
            for (EMConversation conversation : conversationMap.values()) {
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }

        // A sort failure is only logged, and the list is returned in whatever order the pairs then
        // hold.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    public boolean isLoaded() {

        return loaded;
    }
}
