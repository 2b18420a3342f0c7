/*
 * Keeps the profit orders tab bar in step with the view pager. When a page is selected by swiping,
 * the tab at the same position is selected too; scroll events are ignored.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

class ProfitOrdersPageListener implements ViewPager.OnPageChangeListener {

    final ProfitOrdersActivity activity;

    ProfitOrdersPageListener(ProfitOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keep the selected tab in step with the swiped page
        TabLayout.Tab tab = activity.tabLayout.getTabAt(position);
        // getTabAt returns null when there is no tab at that position, so such a page leaves the
        // selection unchanged.
        if (tab != null)
            tab.select();

    }
}
