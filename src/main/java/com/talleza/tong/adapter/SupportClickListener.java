package com.talleza.tong.adapter;

import android.view.View;

import com.a.a.a.a.c_2;
import com.a.a.a.a.l;
import com.talleza.tong.R;

class SupportClickListener implements l {
    final GoodsDetailAdapter owner;

    SupportClickListener(GoodsDetailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(c_2 adapter, View view, int position) {
        // Nothing happens when the adapter was given no listener.
        if (owner.listener != null) {
            // The position and view are ignored, so every support item click reports this single
            // ID.
            owner.listener.onClick(R.id.rv_support);
        }
    }
}
