/*
 * Row tap handler for the sent red-envelope list. It reads the tapped entry from
 * presenter.sentLogs by adapter position, which must lie within the list or get throws
 * IndexOutOfBoundsException.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.friend.UserSendRedEnvelopeLog;

class SentItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener{

    final RedEnvelopeRecordsPresenter presenter;

    SentItemClickListener(RedEnvelopeRecordsPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserSendRedEnvelopeLog transaction = presenter.sentLogs.get(position);
    }
}
