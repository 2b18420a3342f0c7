/*
 * Stand-in for the EaseUI kit's EaseMessageAdapter: the loaded messages of one conversation as chat
 * rows. The app's row provider supplies the rows of its own message kinds; any other message gets
 * a text row, or a media row (picture, video, voice, place). Refreshes may be asked for from any thread and run on the main thread.
 */
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatMessageList.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatMediaPresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatTextPresenter;

import java.util.List;

public class EaseMessageAdapter extends BaseAdapter {
    /** Row types 0 to 3 are the built-in rows (text sent, received; media sent, received); the provider's types follow. */
    private static final int BUILT_IN_TYPES = 4;

    private final Context context;
    private final String conversationId;
    private final int chatType;
    private final ListView listView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EMMessage[] messages = new EMMessage[0];
    private EaseCustomChatRowProvider provider;
    private MessageListItemClickListener itemClickListener;
    private boolean showUserNick;

    public EaseMessageAdapter(Context context, String conversationId, int chatType, ListView listView) {
        this.context = context;
        this.conversationId = conversationId;
        this.chatType = chatType;
        this.listView = listView;
    }

    public void setCustomChatRowProvider(EaseCustomChatRowProvider provider) {
        this.provider = provider;
    }

    public void setItemClickListener(MessageListItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public void refresh() {
        refreshAndSelect(-1);
    }

    public void refreshSelectLast() {
        refreshAndSelect(Integer.MAX_VALUE);
    }

    public void refreshSeekTo(int position) {
        refreshAndSelect(position);
    }

    /** Empties the rows shown; the conversation itself is not changed. */
    public void clearMessags() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                messages = new EMMessage[0];
                notifyDataSetChanged();
            }
        });
    }

    private void refreshAndSelect(final int position) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                EMConversation conversation = EMClient.getInstance().chatManager()
                        .getConversation(conversationId, EaseCommonUtils.getConversationType(chatType), true);
                List<EMMessage> loaded = conversation.getAllMessages();
                // The kit's adapter also marks all messages of the conversation as read when it
                // reloads them; this stub only reads them.
                messages = loaded.toArray(new EMMessage[0]);
                notifyDataSetChanged();
                if (position >= 0 && messages.length > 0) {
                    listView.setSelection(Math.min(position, messages.length - 1));
                }
            }
        });
    }

    @Override
    public int getCount() {
        return messages.length;
    }

    @Override
    public EMMessage getItem(int position) {
        return position >= 0 && position < messages.length ? messages[position] : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return BUILT_IN_TYPES + (provider != null ? provider.getCustomChatRowTypeCount() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        EMMessage message = getItem(position);
        int custom = provider != null ? provider.getCustomChatRowType(message) : 0;
        if (custom > 0) return BUILT_IN_TYPES + custom - 1;
        // Here every message that is not text shares one media view type and presenter, while the
        // kit has its own row type and presenter for each message kind.
        int media = message.getType() == EMMessage.Type.TXT ? 0 : 2;
        return media + (message.direct() == EMMessage.Direct.SEND ? 0 : 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        EaseChatRowPresenter presenter;
        if (convertView == null) {
            presenter = provider != null ? provider.getCustomChatRow(message, position, this) : null;
            if (presenter == null) {
                presenter = message.getType() == EMMessage.Type.TXT ? new EaseChatTextPresenter() : new EaseChatMediaPresenter();
            }
            convertView = presenter.createChatRow(context, message, position, this);
            convertView.setTag(presenter);
        } else {
            presenter = (EaseChatRowPresenter) convertView.getTag();
        }
        presenter.setup(message, position, itemClickListener, showUserNick);
        return convertView;
    }
}
