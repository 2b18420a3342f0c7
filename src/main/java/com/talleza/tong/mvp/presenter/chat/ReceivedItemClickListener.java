/*
 * Opens the details of a received red envelope when a row is tapped. The row position indexes
 * presenter.receivedLogs, and that entry's red_packet_id goes to requestRedEnvelopeInfo. The
 * position must lie within the list, or get throws.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.friend.ReceivedRedEnvelopeLog;

class ReceivedItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener{

    final RedEnvelopeRecordsPresenter presenter;

    ReceivedItemClickListener(RedEnvelopeRecordsPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReceivedRedEnvelopeLog transaction = presenter.receivedLogs.get(position);
        presenter.requestRedEnvelopeInfo(transaction.getRed_packet_id());
    }
}
