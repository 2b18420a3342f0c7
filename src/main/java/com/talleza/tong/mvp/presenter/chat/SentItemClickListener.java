package com.talleza.tong.mvp.presenter.chat;

import android.view.View;

import com.a.a.a.a.c_2;
import com.talleza.tong.mvp.model.friend.UserSendRedEnvelopeLog;

/**
 * Click handler for the sent-records list. The position indexes sentLogs, the sent adapter's
 * backing list.
 */
class SentItemClickListener implements com.a.a.a.a.l{

    final RedEnvelopeRecordsPresenter presenter;

    SentItemClickListener(RedEnvelopeRecordsPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(c_2 adapter, View view, int position) {
        UserSendRedEnvelopeLog transaction = presenter.sentLogs.get(position);
    }
}
