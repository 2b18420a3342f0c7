package com.talleza.tong.mvp.presenter.chat;

import android.view.View;

import com.a.a.a.a.c_2;
import com.talleza.tong.mvp.model.friend.ReceivedRedEnvelopeLog;

/**
 * The position indexes receivedLogs, the list the received adapter was built on, and opens that
 * row's red packet.
 */
class ReceivedItemClickListener implements com.a.a.a.a.l{

    final RedEnvelopeRecordsPresenter presenter;

    ReceivedItemClickListener(RedEnvelopeRecordsPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(c_2 adapter, View view, int position) {
        ReceivedRedEnvelopeLog transaction = presenter.receivedLogs.get(position);
        presenter.requestRedEnvelopeInfo(transaction.getRed_packet_id());
    }
}
