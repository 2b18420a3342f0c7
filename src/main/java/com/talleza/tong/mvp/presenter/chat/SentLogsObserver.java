/*
 * Applies a page of sent red-envelope records to RedEnvelopeRecordsPresenter in the same way
 * ReceivedLogsObserver handles the received tab. Page 1 replaces sentLogs, later pages append, and
 * the total is shown. Replies are ignored once the received tab is showing or the view is unbound.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.ResRedEnvelopeBody;
import com.talleza.tong.mvp.model.friend.UserSendRedEnvelopeLog;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;

class SentLogsObserver extends ApiSubscriber{
    final RedEnvelopeRecordsPresenter presenter;

    SentLogsObserver(RedEnvelopeRecordsPresenter presenter){
        super();
        this.presenter = presenter;
    }

    public void onSentLogsLoaded(ResRedEnvelopeBody<UserSendRedEnvelopeLog> response) {
        super.onNext(response);
        // Keeps a late reply from filling the sent list after switchTab moved to the received tab.
        if (presenter.showingReceived) return;

        if (presenter.view == null) return;

         presenter.view.hideProgress();
         // Here the refresh indicator stops before the list is updated, whereas
         // ReceivedLogsObserver stops it afterwards.
         presenter.view.stopRefreshing();

        if (presenter.page == 1) presenter.sentLogs.clear();

        ArrayList<UserSendRedEnvelopeLog> items = response.getItems();
        // A null item list shows a "no more" toast and keeps the existing rows; the adapter is
        // still notified below.
        if (items != null)
            presenter.sentLogs.addAll(items);
        else presenter.view.showToast(presenter.activity.getString(R.string.no_more));

        presenter.sentAdapter.notifyDataSetChanged();

        presenter.view.showAmount(response.getTotal());
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        if (presenter.showingReceived) return;
        if (presenter.view == null) return;
        presenter.view.hideProgress();

        // An error whose message equals the base_text_data1 string is reported as the end of the
        // records rather than as a failure.
        if (presenter.activity.getString(R.string.base_text_data1).equals(throwable.getMessage())){
            presenter.view.showToast(presenter.activity.getString(R.string.no_more));
        }else {
            presenter.view.showToast(presenter.activity.getString(R.string.get_data_failed));
        }

        presenter.view.stopRefreshing();
    }

    @Override
    public void onNext(Object t) {
        onSentLogsLoaded((ResRedEnvelopeBody<UserSendRedEnvelopeLog>) t);
    }
}
