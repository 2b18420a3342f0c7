/*
 * Turns a TabIndicator tab click into a ViewPager page change, using the clicked position directly
 * as the page index.
 */
package com.talleza.tong.mvp.views.crowd;

import android.support.v4.view.ViewPager;

import com.zhengsr.viewpagerlib.indicator.TabIndicator;

class TabSelectListener implements TabIndicator.TabClickListener {
  final CrowdActivity activity;
  final ViewPager pager;

  TabSelectListener(CrowdActivity activity, ViewPager pager) {
    this.activity = activity;
    this.pager = pager;
  }

  @Override
  public void onClick(int position) {
    // Tab positions must match page indices, because no mapping is applied.
    pager.setCurrentItem(position);
  }
}
