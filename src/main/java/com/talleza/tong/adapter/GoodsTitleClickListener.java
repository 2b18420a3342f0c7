package com.talleza.tong.adapter;

import android.view.View;

/**
 * Opens the detail screen of the cart row's goods, as a tap on the row does.
 */
class GoodsTitleClickListener implements View.OnClickListener {
    final CartGoodsAdapter adapter;
    final int position;

    GoodsTitleClickListener(CartGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.openGoodsDetail(adapter.getItem(position));
    }
}
