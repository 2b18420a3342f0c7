/*
 * Turns a tap on any item of the supported-region list into a single R.id.rv_support event for the
 * adapter's listener, whatever position was tapped. Nothing happens when the adapter has no
 * listener.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;

class SupportClickListener implements BaseQuickAdapter.OnItemClickListener {
    final GoodsDetailAdapter owner;

    SupportClickListener(GoodsDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (owner.listener != null) {
            owner.listener.onClick(R.id.rv_support);
        }
    }
}
