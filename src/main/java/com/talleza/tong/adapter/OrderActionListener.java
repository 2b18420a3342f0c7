/*
 * Callbacks the order list reports to its host: pay, cancel and goods taps, each of which carries
 * the whole order.
 */
package com.talleza.tong.adapter;

import com.talleza.tong.mvp.model.store.CartGoodsItemBean;

public interface OrderActionListener {
    public void payOrder(CartGoodsItemBean order);
    public void cancelOrder(CartGoodsItemBean order);
    public void onGoodsClick(CartGoodsItemBean goodsBean);
}
