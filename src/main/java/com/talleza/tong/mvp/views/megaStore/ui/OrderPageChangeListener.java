/*
 * Keeps the order list tabs in step with the ViewPager: when a page is swiped into place, the tab
 * at the same position gets selected.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrderListActivity activity;

    OrderPageChangeListener(MyOrderListActivity act) {
        activity = act;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Returns null when the position has no tab, for example when there are fewer tabs than
        // pages.
        TabLayout.Tab tab = activity.tabLayout.getTabAt(position);
        if (tab != null) {
            // This fires OrderTabSelectedListener, which moves the pager to the page it is already
            // on.
            tab.select();
        }
    }
}
