/*
 * Handles one page of recharge or withdrawal records for ExternalRecordsPresenter and picks the
 * first-page, appended-page or empty state from the presenter's current page. It snapshots the
 * record type when it is built, so a response for a type the user has since switched away from is
 * ignored. Errors whose message equals the data_empty string are treated like an empty page. Other
 * errors show the no-data state and a load-failure toast.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.text.TextUtils;

import com.talleza.tong.R;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.ExternalRecordsResponse;

class ExternalRecordsObserver extends ApiSubscriber {
    final ExternalRecordsPresenter presenter;
    /**
     * Record type as a string at the moment the request was made, compared with the presenter's
     * live type when the response arrives.
     */
    private final String requestRecordType;

    ExternalRecordsObserver(ExternalRecordsPresenter presenter) {
        super();
        this.presenter = presenter;
        this.requestRecordType = String.valueOf(presenter.recordType);
    }

    public void handleRecords(ExternalRecordsResponse externalRecordsResponse) {
        super.onNext(externalRecordsResponse);
        // Responses that arrive after detachView, or after the record type changed, are dropped.
        if (presenter.view != null && TextUtils.equals(requestRecordType, String.valueOf(presenter.recordType))) {
            presenter.view.hideProgress();
            if (externalRecordsResponse.getItems() != null && externalRecordsResponse.getItems().size() > 0) {
                if (presenter.page == 1) {
                    presenter.view.loadData(presenter.recordType, externalRecordsResponse.getItems());
                } else {
                    presenter.view.loadMoreData(presenter.recordType, externalRecordsResponse.getItems());
                }

            } else {
                // An empty first page shows the no-data state; an empty later page calls
                // loadMoreData with null, telling the list that no more items follow.
                if (presenter.page == 1) presenter.view.loadNoData(presenter.recordType);
                else presenter.view.loadMoreData(presenter.recordType, null);
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view != null) {
            presenter.view.hideProgress();
            if (TextUtils.equals(e.getMessage(), presenter.activity.getString(R.string.data_empty))) {
                if (presenter.page == 1)
                    presenter.view.loadNoData(presenter.recordType);
                else presenter.view.loadMoreData(presenter.recordType, null);
            } else {
                // Other failures reset to the no-data state even when earlier pages are already on
                // screen.
                e.printStackTrace();
                presenter.view.loadNoData(presenter.recordType);
                presenter.view.showToast(presenter.activity.getString(R.string.failed_to_load_data));
            }
        }
    }

    @Override
    public void onNext(Object o) {
        this.handleRecords((ExternalRecordsResponse) o);
    }
}
