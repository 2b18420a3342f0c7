/*
 * Applies a page of received red-envelope records to RedEnvelopeRecordsPresenter. Page 1 replaces
 * receivedLogs and later pages append; then the adapter is refreshed and the total is shown.
 * Replies that arrive after the user switched to the sent tab, or after the view was unbound, are
 * ignored.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.ReceivedRedEnvelopeLog;
import com.talleza.tong.mvp.model.friend.ResRedEnvelopeBody;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.ArrayList;

class ReceivedLogsObserver extends ApiSubscriber {

    final RedEnvelopeRecordsPresenter presenter;

    ReceivedLogsObserver(RedEnvelopeRecordsPresenter presenter){
        super();
        this.presenter = presenter;
    }

    public void onReceivedLogsLoaded(ResRedEnvelopeBody<ReceivedRedEnvelopeLog> response) {
        super.onNext(response);

        // Keeps a late reply from overwriting the list after switchTab changed tabs.
        if (!presenter.showingReceived) return;

        if (presenter.view == null) return;

        presenter.view.hideProgress();

        // With page 1 the previous rows are dropped. On page 2 the ten new rows are appended to
        // the first ten, giving twenty.
        if (presenter.page == 1) presenter.receivedLogs.clear();

        ArrayList<ReceivedRedEnvelopeLog> items = response.getItems();
        // A null item list is read as the end of the records: only a "no more" toast appears, and
        // the existing rows stay.
        if (items != null)
            presenter.receivedLogs.addAll(items);
        else presenter.view.showToast(presenter.activity.getString(R.string.no_more));

        presenter.receivedAdapter.notifyDataSetChanged();
        presenter.view.stopRefreshing();

        presenter.view.showAmount(response.getTotal());
    }


    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);

        if (!presenter.showingReceived) return;

        if (presenter.view == null) return;
        presenter.view.hideProgress();

        // An error whose message equals the base_text_data1 string is reported as running out of
        // data rather than as a failure.
        if (presenter.activity.getString(R.string.base_text_data1).equals(throwable.getMessage())){
            presenter.view.showToast(presenter.activity.getString(R.string.no_more));
        }else {
            presenter.view.showToast(presenter.activity.getString(R.string.get_data_failed));
        }

        presenter.view.stopRefreshing();

    }

    @Override
    public void onNext(Object t) {
        onReceivedLogsLoaded((ResRedEnvelopeBody<ReceivedRedEnvelopeLog>) t);
    }
}
