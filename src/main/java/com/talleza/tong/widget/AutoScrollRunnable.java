/*
 * Resets the pager's scroll state to 0, then has it populate its pages again.
 */
package com.talleza.tong.widget;

class AutoScrollRunnable implements Runnable {
    final CycleGalleryViewPager pager;

    AutoScrollRunnable(CycleGalleryViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        pager.setScrollState(0);
        pager.populate();
    }
}
