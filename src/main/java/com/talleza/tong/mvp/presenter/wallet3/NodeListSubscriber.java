/*
 * Fills the transaction-list RecyclerView with a node list. Each non-null result replaces the
 * adapter with a new MultiTypeWalletAdapter of view type 3, and errors are toasted through the
 * presenter's view.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.support.v7.widget.RecyclerView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiTypeWalletAdapter;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.walletlib.mvp.model.NodeListInfo;

import java.util.List;

class NodeListSubscriber extends ApiSubscriber {
    final TransactionListPresenter presenter;
    final RecyclerView recyclerView;

    NodeListSubscriber(TransactionListPresenter presenterIn, RecyclerView recyclerViewIn) {
        presenter = presenterIn;
        recyclerView = recyclerViewIn;
    }

    public void setNodeList(List<NodeListInfo> nodelist) {
        // A null list leaves the current adapter in place.
        if (nodelist != null) {
            MultiTypeWalletAdapter mAdapter = new MultiTypeWalletAdapter(R.layout.item_wallte_browser_list1, nodelist, 3);
            this.recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object nodelist) {
        setNodeList((List<NodeListInfo>) nodelist);
    }
}
