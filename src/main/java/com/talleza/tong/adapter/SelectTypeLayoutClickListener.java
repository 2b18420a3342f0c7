package com.talleza.tong.adapter;

import android.view.View;

/**
 * Opens the spec choice of a cart row: the listener gets the group and the row.
 */
class SelectTypeLayoutClickListener implements View.OnClickListener {
    final CartGoodsAdapter adapter;
    final int position;

    SelectTypeLayoutClickListener(CartGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onPositionChanged(adapter.groupIndex, position);
        }
    }
}
