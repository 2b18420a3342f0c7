/*
 * Toggles one filter category's sub-list between shown and hidden when its expand icon is clicked,
 * using the icon's tag as the expanded flag: 0 means collapsed and 1 means expanded.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;

class FilterExpandClickListener2 implements View.OnClickListener {
    final StoreMainFilterAdapter adapter;
    final ImageView expandIcon;
    final RecyclerView subList;

    FilterExpandClickListener2(StoreMainFilterAdapter adapter, ImageView expandIcon, RecyclerView subList) {
        this.adapter = adapter;
        this.expandIcon = expandIcon;
        this.subList = subList;
    }

    @Override
    public void onClick(View v) {
        //展开/收起列表
        if (0 == (int) expandIcon.getTag()) {
            expandIcon.setImageResource(R.mipmap.ic_store_main_filter_close);
            subList.setVisibility(View.VISIBLE);
            expandIcon.setTag(1);
        } else {
            expandIcon.setTag(0);
            expandIcon.setImageResource(R.mipmap.ic_store_main_filter_default);
            subList.setVisibility(View.GONE);
        }
    }
}
