/*
 * Keeps the banner indicator and the header holder in step with the banner pager. On each page
 * selection it marks only the selected slot true in the shared flag list, repaints the indicator
 * that reads that same list, and stores the index that BannerTouchListener checks later.
 */
package com.talleza.tong.adapter;

import android.support.v4.view.ViewPager;

import java.util.List;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final GoodsDetailAdapter owner;
    /**
     * This is the same list instance the indicator adapter was built with, so writes made here are
     * what the indicator draws after notifyDataSetChanged.
     */
    final List list;
    final BannerIndicatorAdapter indicatorAdapter;
    final GoodsDetailHeaderHolder holder;

    BannerPageChangeListener(GoodsDetailAdapter owner, List isBannerChange, BannerIndicatorAdapter indicatorAdapter, GoodsDetailHeaderHolder goodsDetailHeaderHolder) {
        this.owner = owner;
        this.list = isBannerChange;
        this.indicatorAdapter = indicatorAdapter;
        this.holder = goodsDetailHeaderHolder;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < list.size(); i++) {
            list.set(i, i == position);
        }
        indicatorAdapter.notifyDataSetChanged();

        // BannerTouchListener reads this on ACTION_UP to tell whether the last page is showing.
        holder.pageIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
