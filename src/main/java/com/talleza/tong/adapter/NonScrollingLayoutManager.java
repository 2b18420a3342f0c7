/*
 * A LinearLayoutManager whose canScrollHorizontally always returns false, so a horizontal list
 * that uses it cannot be scrolled sideways by the user's touch or fling.
 */
package com.talleza.tong.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NonScrollingLayoutManager extends LinearLayoutManager {
    final GoodsDetailHeaderHolder holder;
    final GoodsDetailAdapter adapter;

    NonScrollingLayoutManager(GoodsDetailHeaderHolder headerHolder, Context context, GoodsDetailAdapter goodsDetailAdapter) {
        super(context);
        holder = headerHolder;
        adapter = goodsDetailAdapter;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
