/*
 * Stand-in for the forked EaseUI kit's EaseUI: starts the IM client and keeps what the kit's views
 * share (the app context, the app user's id); one per process of the app.
 */
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseAtMessageHelper;

import java.util.List;

public class EaseUI {
    private static EaseUI instance;

    private Context context;
    private String currUserId;

    public static synchronized EaseUI getInstance() {
        if (instance == null) instance = new EaseUI();
        return instance;
    }

    public synchronized void init(Context context, EMOptions options) {
        if (this.context != null) return;
        this.context = context.getApplicationContext();
        EMClient.getInstance().init(context, options);
        EMClient.getInstance().chatManager().addMessageListener(new AtMessageListener());
    }

    public Context getContext() {
        return context;
    }

    /** The app's user id, with which friend records (remarks) are looked up. */
    public void setCurrUserId(String currUserId) {
        this.currUserId = currUserId;
    }

    public String getCurrUserId() {
        return currUserId;
    }

    /** Notes the groups whose new messages mention the logged-in user. */
    private static class AtMessageListener implements EMMessageListener {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            EaseAtMessageHelper.get().parseMessages(messages);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    }
}
