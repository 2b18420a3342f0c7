/*
 * Bridges the chat message list's item events to ChatActivity and its presenter.
 * onMessageTouchCapture stores the touch index and offset in the activity, and onBubbleLongClick
 * later reads those stored values to place its popup, so a capture must come before the long
 * press. Menu picks and resend answers come back through MessageMenuSelectedListener and
 * ResendConfirmCallback.
 */
package com.talleza.tong.mvp.views.friend.activity;

import com.talleza.tong.R;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatParams;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.hyphenate.easeui.widget.custom.PopupWindowUtil;
import com.hyphenate.util.EMLog;

class MessageItemClickListener implements EaseChatMessageList.MessageListItemClickListener {
    final ChatActivity activity;

    MessageItemClickListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        //消息框点击事件
        return activity.messagePresenter.onBubbleClick(message);
    }

    @Override
    public boolean onResendClick(EMMessage message) {
        EMLog.i("Chat", "onResendClick");
        // Returns true whether or not the user later confirms; the resend itself only happens in
        // ResendConfirmCallback.
        new EaseAlertDialog(activity, R.string.resend, R.string.confirm_resend, null, new ResendConfirmCallback(this, message), true).show();
        return true;
    }

    @Override
    public void onBubbleLongClick(EMMessage message) {
        //消息框长按
        String[] items = ((message.getType() == EMMessage.Type.TXT && !message.getBooleanAttribute("em_is_goods", false) && !message.getBooleanAttribute("em_is_news", false)&&message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, 0)!=100009 && message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, 0)!=100010&& message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, 0)!=100011) && (message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, 0) != ChatParams.MESSAGE_TRANS_SEND && message.getIntAttribute(ChatParams.ARRT_MESSAGE_ID, 0) != ChatParams.MESSAGE_TRANS_RECEIVE)) ? new String[]{activity.getString(R.string.btn_delete), activity.getString(R.string.user_my_address_bnt)} : new String[]{activity.getString(R.string.btn_delete)};
        // Two entries are offered only for text messages not flagged as goods or news whose
        // message-id attribute, 0 when absent, is none of the excluded ids; any other message gets
        // delete alone, so menu index 0 always means delete.
        PopupWindowUtil.showPopupWindow(activity.messageList, items, activity.pendingIndex, activity.pendingOffset, new MessageMenuSelectedListener(this, message));
    }

    @Override
    public void onUserAvatarClick(String username) {
        //头像点击
        activity.messagePresenter.openProfile(username);
    }

    @Override
    public void onUserAvatarLongClick(String username) {
        //头像长按
        activity.messagePresenter.insertAtUser(username, true);
    }

    @Override
    public void onMessageTouchCapture(int index, int offset) {
        //消息列表事件捕获，记录index和offset
        activity.pendingIndex = index;
        activity.pendingOffset = offset;
    }

    @Override
    public void onMessageInProgress(EMMessage message) {
        //消息处理中，设置状态回调
        message.setMessageStatusCallback(activity.messagePresenter.getMessageCallback());
    }
}
