/*
 * Sends both adapter change and invalidation notices to the pager's dataSetChanged, so the pager
 * treats the two the same way.
 */
package com.talleza.tong.widget;

import android.database.DataSetObserver;

/**
 * 数据变化监听
 */

class CycleGalleryDataObserver extends DataSetObserver {

    final CycleGalleryViewPager pager;

    CycleGalleryDataObserver(CycleGalleryViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
