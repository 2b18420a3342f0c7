/*
 * Click handler on each card's right button, whatever label it shows (pay, service or confirm). It
 * passes the captured order to payOrder when a listener exists.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsItemBean;

class PayOrderClickListener implements View.OnClickListener{
    final MyOrderListAdapter adapter;
    final CartGoodsItemBean order;

    PayOrderClickListener(MyOrderListAdapter adapter, CartGoodsItemBean order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.payOrder(order);
        }
    }

}
