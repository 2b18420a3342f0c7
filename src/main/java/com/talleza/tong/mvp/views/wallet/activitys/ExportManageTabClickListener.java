/*
 * Links a TabIndicator to a ViewPager so that tapping a tab shows the page at that tab's position.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v4.view.ViewPager;

import com.zhengsr.viewpagerlib.indicator.TabIndicator;

class ExportManageTabClickListener implements TabIndicator.TabClickListener {
    final ExportManageActivity activity;
    final ViewPager pager;

    ExportManageTabClickListener(ExportManageActivity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public void onClick(int position) {
        // The tab position is used directly as the page index, so tab order must match page order
        // one to one.
        pager.setCurrentItem(position);
    }
}
