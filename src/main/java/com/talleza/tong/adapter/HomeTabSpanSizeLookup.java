package com.talleza.tong.adapter;

import android.support.v7.widget.GridLayoutManager;

class HomeTabSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final GridLayoutManager layoutManager;
    final HomeTabEditAdapter2 adapter;

    HomeTabSpanSizeLookup(HomeTabEditAdapter2 adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Position 7 takes layoutManager.getSpanCount() spans and every tab one span; keep this in step with
        // getItemViewType.
        if (position == 7) {
            return layoutManager.getSpanCount();
        } else {
            return 1;
        }

    }
}
