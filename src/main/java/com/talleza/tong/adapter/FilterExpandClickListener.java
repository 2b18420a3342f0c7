/*
 * Toggles a filter group between collapsed and expanded on click. The expand view's tag holds the
 * state: 0 means collapsed to three lines and 1 means all lines shown. The label text and the
 * status image change with the tag.
 */
package com.talleza.tong.adapter;

import android.view.View;

import com.talleza.tong.R;

class FilterExpandClickListener implements View.OnClickListener {
    final FilterViewHolder holder;
    final GoodsFilterAdapter adapter;

    FilterExpandClickListener(GoodsFilterAdapter adapter, FilterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect.
    @Override
    public void onClick(View v) {
        // The tag must be an Integer before the first click; bindFilterHolder sets it to 0, and
        // without it the cast fails.
        boolean isCollapse = (int) this.holder.expandView.getTag() == 0;
        if (isCollapse) {
            this.holder.expandView.setTag(1);
            this.holder.expandView.setText("收起");
            this.holder.tagLayout.setMaxLine(Integer.MAX_VALUE);
            this.holder.statusView.setImageResource(R.mipmap.ic_filter_close);
        } else {
            this.holder.tagLayout.setMaxLine(3);
            this.holder.expandView.setTag(0);
            this.holder.expandView.setText("全部");
            this.holder.statusView.setImageResource(R.mipmap.ic_filter_open);
        }
    }
}
