/*
 * Connects goods taps in a card's nested list to the order-level listener.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;

class OrderGoodsClickListener implements GoodsActionListener{
    final MyOrderListAdapter adapter;
    final CartGoodsItemBean order;

    OrderGoodsClickListener(MyOrderListAdapter adapter, CartGoodsItemBean goodsItemBean) {
        this.adapter = adapter;
        this.order = goodsItemBean;
    }

    @Override
    public void onGoodsSelected(CartGoodsBean select) {
        if (adapter.listener != null) {
            adapter.listener.onGoodsClick(order);
        }
    }

}
