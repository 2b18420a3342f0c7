/*
 * Stand-in for the forked EaseUI kit's EaseConversationList: a ListView of conversations. It shows
 * the list given to init, which the app refills before calling refresh (from any thread).
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ListView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;

import java.util.List;

public class EaseConversationList extends ListView {

    public interface EaseConversationListHelper {
        /** The second line of a row whose last message is this one; null for the plain digest. */
        String onSetItemSecondaryText(EMMessage lastMessage);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private EaseConversationAdapter adapter;
    private EaseConversationAdapter.ExtraMuteListener muteListener;

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** currentUserId: the logged-in user's IM name. */
    public void init(List<EMConversation> conversationList, EaseConversationListHelper helper, String currentUserId) {
        adapter = new EaseConversationAdapter(getContext(), conversationList);
        adapter.setHelper(helper);
        adapter.setMuteListener(muteListener);
        setAdapter(adapter);
    }

    public void setConversationMuteListener(EaseConversationAdapter.ExtraMuteListener listener) {
        this.muteListener = listener;
        if (adapter != null) adapter.setMuteListener(listener);
    }

    public EMConversation getItem(int position) {
        return adapter != null ? adapter.getItem(position) : null;
    }

    public void refresh() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.refresh();
            }
        });
    }

    public void filter(CharSequence query) {
        if (adapter != null) adapter.getFilter().filter(query);
    }
}
