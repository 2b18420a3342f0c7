/*
 * Fills the transaction-list RecyclerView with top ledger data. Each non-null result installs a
 * new MultiTypeWalletAdapter of view type 1, using the same row layout as the node list. Errors
 * are toasted.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.support.v7.widget.RecyclerView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiTypeWalletAdapter;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.TopLedgerData;

import java.util.List;

class TopLedgerSubscriber extends ApiSubscriber {
    final TransactionListPresenter presenter;
    final RecyclerView recyclerView;

    TopLedgerSubscriber(TransactionListPresenter presenterIn, RecyclerView recyclerViewIn) {
        presenter = presenterIn;
        recyclerView = recyclerViewIn;
    }

    public void setTopLedger(List<TopLedgerData> topLedger) {
        // A null list leaves the current adapter in place.
        if (topLedger != null) {
            MultiTypeWalletAdapter mAdapter = new MultiTypeWalletAdapter(R.layout.item_wallte_browser_list1, topLedger, 1);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onNext(Object topLedger) {
        setTopLedger((List<TopLedgerData>) topLedger);
    }

    @Override
    public void onError(Throwable e) {
        // The toast text is the raw exception message, which Throwable allows to be null.
        this.presenter.view.showToast(e.getMessage());
    }
}
