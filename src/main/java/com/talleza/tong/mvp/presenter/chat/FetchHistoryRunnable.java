package com.talleza.tong.mvp.presenter.chat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

class FetchHistoryRunnable implements Runnable {
    final ChatPresenter presenter;

    FetchHistoryRunnable(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        try {
            // The oldest loaded message id is the cursor for the server fetch. An empty list sends
            // an empty id.
            List messages = presenter.conversation.getAllMessages();
            EMClient.getInstance().chatManager().fetchHistoryMessages(presenter.conversationId, EaseCommonUtils.getConversationType(presenter.chatType), presenter.pageSize, messages != null && messages.size() > 0 ? ((EMMessage)messages.get(0)).getMsgId() : "");
        }
        catch (HyphenateException e) {
            e.printStackTrace();
        }
        finally {
            // Always posted, even after a failed fetch, so the UI leaves its loading state either
            // way.
            presenter.activity.runOnUiThread(new UiRefreshRunnable(this));
        }
    }
}
