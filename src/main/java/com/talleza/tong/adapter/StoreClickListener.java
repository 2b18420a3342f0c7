/*
 * Forwards a click on a store row's content area to the adapter's OnStoreSelectListener, passing
 * that row's store id.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.GoodsStoreBean;

class StoreClickListener implements View.OnClickListener {
    final StoreListAdapter adapter;
    final GoodsStoreBean store;

    StoreClickListener(StoreListAdapter storeListAdapter, GoodsStoreBean item) {
        this.adapter = storeListAdapter;
        store = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is optional; when none is set, the click does nothing.
        if (adapter.storeSelectListener != null) {
            adapter.storeSelectListener.onStoreSelected(store.getStore_id());
        }
    }
}
