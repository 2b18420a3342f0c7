package com.talleza.tong.mvp.views.megaStore;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Keeps the tab strip in step with swipes of the pager. A position with no tab is ignored.
 */
class AdvanceSaleTabPageListener implements ViewPager.OnPageChangeListener {
    final AdvanceSaleActivity activity;

    AdvanceSaleTabPageListener(AdvanceSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout.Tab tab = activity.tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
