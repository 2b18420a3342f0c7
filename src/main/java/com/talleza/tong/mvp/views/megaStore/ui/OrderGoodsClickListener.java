/*
 * Opens the goods detail screen for a goods item picked in the order detail's goods list, sending
 * its goods id under "goods_id".
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.Intent;

import com.talleza.tong.adapter.GoodsActionListener;
import com.talleza.tong.mvp.model.store.CartGoodsBean;

class OrderGoodsClickListener implements GoodsActionListener {
    final MyOrderDetailActivity activity;

    OrderGoodsClickListener(MyOrderDetailActivity act) {
        activity = act;
    }

    @Override
    public void onGoodsSelected(CartGoodsBean bean) {
        // A null bean is ignored, so no detail screen opens without an id.
        if (bean != null) {
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            intent.putExtra("goods_id", bean.getGoods_id());
            activity.startActivity(intent);
        }
    }
}
