/*
 * Orders pager children with non-decor views first and decor views last, and within each group by
 * ascending position.
 */
package com.talleza.tong.widget;

import android.view.View;

import java.util.Comparator;

/**
 * 子视图比较
 */

class ChildViewComparator implements Comparator<View> {

    @Override
    public int compare(View lhs, View rhs) {

        // Both views must carry CycleGalleryViewPager.LayoutParams, or the cast fails.
        final CycleGalleryViewPager.LayoutParams lp = (CycleGalleryViewPager.LayoutParams) lhs.getLayoutParams();
        final CycleGalleryViewPager.LayoutParams rp = (CycleGalleryViewPager.LayoutParams) rhs.getLayoutParams();

        if (lp.isDecor != rp.isDecor) {
            return lp.isDecor ? 1 : -1;
        }

        // Positions 2 and 5 give -3, so 2 sorts first.
        return lp.position - rp.position;

    }

}
