/*
 * Click handler that MyOrderListAdapter attaches to each card's left button, whatever text that
 * button shows; it passes the captured order to the shared listener's cancelOrder, or does nothing
 * when the listener is null.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsItemBean;

class CancelOrderClickListener implements View.OnClickListener{
    final MyOrderListAdapter adapter;
    final CartGoodsItemBean order;

    CancelOrderClickListener(MyOrderListAdapter adapter, CartGoodsItemBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.cancelOrder(order);
        }
    }

}
