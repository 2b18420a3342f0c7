/*
 * Orders time and conversation pairs by descending time, newest first; for example, times 300 and
 * 500 compare as 1, which puts 500 ahead, and equal times return 0.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator<Pair<Long, EMConversation>> {

    final ConversationListPresenter presenter;

    ConversationTimeComparator(ConversationListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public int compare(Pair<Long, EMConversation> con1, Pair<Long, EMConversation> con2) {

        if (con1.first.equals(con2.first)) {
            return 0;
        }else if(con2.first > con1.first) {
            return 1;
        }else {
            return -1;
        }
    }
}
