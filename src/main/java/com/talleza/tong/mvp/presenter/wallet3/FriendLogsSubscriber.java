/*
 * Consumes a page of friend transaction records for WalletLogsPresenter, writing into the same
 * shared logs list and adapter that bill logs use. Page 1 replaces the list and later pages
 * append; a null list changes nothing. A no-data error clears the list only on page 1 but shows
 * the empty state on any page. Other errors are toasted.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.support.v7.widget.RecyclerView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;

import java.util.List;

class FriendLogsSubscriber extends ApiSubscriber {
    final WalletLogsPresenter presenter;
    final int page;
    final RecyclerView recyclerView;

    FriendLogsSubscriber(WalletLogsPresenter presenterIn, int page, RecyclerView recyclerViewIn) {
        super();
        presenter = presenterIn;
        this.page = page;
        recyclerView = recyclerViewIn;
    }

    public void handleLogs(List<WalletLogsItemBean> items) {
        // Page state is updated before the null check, so it runs even when the list is null.
        presenter.view.showPageState(page);
        if (items != null) {
            if (1 == page) {
                presenter.logs.clear();
            }

            presenter.logs.addAll(items);
            if (presenter.adapter == null) {
                presenter.adapter = new AssetListAdapter(R.layout.item_wallet_logs_info, presenter.logs, 2);
                this.recyclerView.setAdapter(presenter.adapter);
            } else {
                presenter.adapter.setData(presenter.logs);
            }

        }
    }

    @Override
    public void onNext(Object logs) {
        handleLogs((List<WalletLogsItemBean>) logs);
    }

    @Override
    public void onError(Throwable e) {
        String msg = e.getMessage();
        String noDatas = presenter.activity.getString(R.string.base_text_data1);
        if (noDatas.equals(msg)) {
            if (1 == page) {
                presenter.logs.clear();
            }

            // On a later page the kept rows are set into the adapter again while loadNoData(0) is
            // also shown.
            if (presenter.adapter != null) {
                presenter.adapter.setData(presenter.logs);
            }

            presenter.view.loadNoData(0);
        } else {
            presenter.view.showToast(e.getMessage());
        }

        presenter.view.showPageState(page);
    }
}
