/*
 * Shows the support overlay of one goods cell and sizes it to the cell's content view.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.view.ViewGroup;

class SupportToggleClickListener implements View.OnClickListener {

    final RecommendGoodsAdapter adapter;
    final View supportView;
    final View itemView;

    SupportToggleClickListener(RecommendGoodsAdapter adapter, View supportView, View itemView) {
        this.adapter = adapter;
        this.supportView = supportView;
        this.itemView = itemView;
    }

    //重复点击由 ClickFilterHook 过滤
    @Override
    public void onClick(View v) {
        supportView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = supportView.getLayoutParams();
        // Copies the content view's last measured height so the overlay covers it. If the content
        // view has not been measured yet, the overlay is made visible with a height of 0.
        layoutParams.height = itemView.getMeasuredHeight();
        supportView.setLayoutParams(layoutParams);
    }
}
