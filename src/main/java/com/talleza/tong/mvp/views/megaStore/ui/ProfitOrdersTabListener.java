/*
 * Keeps the profit orders screen's tabs and pager aligned. Selecting a tab gives it the store menu
 * color and a visible indicator, then shows the matching page; unselecting a tab restores the
 * secondary text color and hides its indicator.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.talleza.tong.R;

class ProfitOrdersTabListener implements TabLayout.OnTabSelectedListener {

    final ProfitOrdersActivity activity;

    ProfitOrdersTabListener(ProfitOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.updateTabColor(tab, R.color.color_store_menu, View.VISIBLE);
        // Passing false switches the pager's page without the scroll animation.
        activity.viewPager.setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        activity.updateTabColor(tab, R.color.text_color_tier_two, View.INVISIBLE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
