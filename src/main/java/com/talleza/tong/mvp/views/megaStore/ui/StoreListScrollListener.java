/*
 * Tracks the store list's scroll position: each change stores scrollY in pageIndex for the
 * scroll-to-top task, and the to-top view shows only once scrolling passes 60% of the screen
 * height.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.content.res.Resources;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.View;

class StoreListScrollListener implements NestedScrollView.OnScrollChangeListener {

    final StoreListFragment fragment;

    StoreListScrollListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY,
                               int oldScrollX, int oldScrollY) {

        Resources resources = fragment.activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        fragment.pageIndex = scrollY;
        if (dm != null) {
            // E.g. on a 2000 px tall screen the view appears past 1200 px and hides again at or
            // below it.
            if (scrollY > dm.heightPixels * 0.6) {
                fragment.toTopView.setVisibility(View.VISIBLE);
            } else {
                fragment.toTopView.setVisibility(View.GONE);
            }
        }
    }
}
