/*
 * When the goods-info area of a cart row is tapped, opens the detail screen for the bean it was
 * built with, by calling the adapter that created it.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.mvp.model.store.CartGoodsBean;

class CartGoodsClickListener implements View.OnClickListener {
    final CartGoodsAdapter outer;
    final CartGoodsBean goods;

    CartGoodsClickListener(CartGoodsAdapter outer, CartGoodsBean goods) {
        this.outer = outer;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        outer.openGoodsDetail(goods);
    }
}
