/*
 * Handles the confirm button on one order row of the list fragment: it shows progress and passes
 * the row's order id, as a string, to checkoutCart on StoreCartPresenter.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.presenter.stroes.impl.StoreCartPresenter;

class OrderListConfirmClickListener implements View.OnClickListener {
    final MyOrderListFragment fragment;
    /**
     * Bound to a single row when it is built, so the listener must be rebuilt if the row's item
     * changes.
     */
    final CartGoodsItemBean item;

    OrderListConfirmClickListener(MyOrderListFragment ful, CartGoodsItemBean itm) {
        fragment = ful;
        item = itm;
    }

    // Repeated clicks are filtered by ClickFilterHook, woven in at compile time.
    @Override
    public void onClick(View v) {
        fragment.showProgress("");
        ((StoreCartPresenter) fragment.presenter).checkoutCart(String.valueOf(item.getOrder_id()));
    }
}
