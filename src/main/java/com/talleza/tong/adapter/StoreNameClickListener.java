/*
 * Opens the order's store when its name is tapped by calling the adapter's openStore directly, so
 * the order action listener is never involved.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsItemBean;

class StoreNameClickListener implements View.OnClickListener{
    final MyOrderListAdapter adapter;
    final CartGoodsItemBean order;

    StoreNameClickListener(MyOrderListAdapter adapter, CartGoodsItemBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        adapter.openStore(order);
    }
}
