/*
 * Forwards each page the pager lands on to StoreMainActivity.selectTabFor, so the marked tab
 * follows swipes; scroll progress and scroll state changes are ignored.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.v4.view.ViewPager;

/**
 * Marks the store page's tab of the page swiped to.
 */
class StorePageChangeListener implements ViewPager.OnPageChangeListener {
    final StoreMainActivity activity;

    StorePageChangeListener(StoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The raw page index goes unchanged to the activity's static helper, which picks the tab.
        StoreMainActivity.selectTabFor(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
