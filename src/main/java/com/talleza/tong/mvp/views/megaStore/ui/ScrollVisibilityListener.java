/*
 * Tracks the goods list scroll position and shows the back-to-top button only after scrolling past
 * a fifth of the screen height.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.View;

class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {

    private final GoodsListFragment fragment;

    ScrollVisibilityListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int pageSize, int oldScrollX, int oldScrollY) {
        DisplayMetrics dm = this.fragment.activity.getResources().getDisplayMetrics();
        // The third argument, named pageSize here, is the new vertical offset and is saved on the
        // fragment for ScrollToTopRunnable; with heightPixels 2000 the button appears above 400.
        this.fragment.pageSize = pageSize;
        if (dm != null) {
            this.fragment.toTopButton.setVisibility(pageSize > dm.heightPixels * 0.2
                    ? View.VISIBLE : View.GONE);
        }
    }
}
