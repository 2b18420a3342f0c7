/*
 * Keeps AdvanceSaleActivity's tabs and pager in step: a selected tab is restyled and the pager
 * jumps to it, an unselected tab is restyled back, and reselection does nothing.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.support.design.widget.TabLayout;

class AdvanceSaleTabListener implements TabLayout.OnTabSelectedListener {

    final AdvanceSaleActivity activity;

    AdvanceSaleTabListener(AdvanceSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.updateTabStyle(tab, true);
        // Passing false moves the pager without a scroll animation.
        activity.viewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.updateTabStyle(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
