package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.talleza.tong.R;

/**
 * Drives the order list tabs: it records the selected index, restyles the selected and unselected
 * tabs, and switches the ViewPager to the matching page.
 */
class OrderTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MyOrderListActivity activity;

    OrderTabSelectedListener(MyOrderListActivity act) {
        activity = act;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // currentIndex is stored on the activity so other code there can read the selected
        // position.
        activity.currentIndex = tab.getPosition();
        // The theme color and VISIBLE mark the active tab, and onTabUnselected reverses both.
        activity.updateTabView(tab, R.color.store_theme_color, View.VISIBLE);
        // Passing false jumps to the page without the smooth-scroll animation.
        activity.viewPager.setCurrentItem(activity.currentIndex, false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // INVISIBLE hides the indicator but keeps its space, so the tab does not change size.
        activity.updateTabView(tab, R.color.text_color_tier_two, View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
