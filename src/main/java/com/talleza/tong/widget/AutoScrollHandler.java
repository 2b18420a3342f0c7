/*
 * Moves the pager one item forward on each message, whatever its code, wrapping from the last item
 * back to 0, and stops auto scrolling once the adapter holds at most one item. The pager is held
 * weakly, so a queued message does not keep it alive.
 */
package com.talleza.tong.widget;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class AutoScrollHandler extends Handler {

    private WeakReference<CycleGalleryViewPager> pagerRef;

    public AutoScrollHandler(CycleGalleryViewPager pager) {
        pagerRef = new WeakReference<>(pager);
    }

    @Override
    public void handleMessage(Message msg) {
        CycleGalleryViewPager pager = pagerRef.get();
        if (pager == null) {
            return;
        }
        int index = pager.getCurrentItem() + 1;

        // The wrap works like this: with 5 items and item 4 showing, index becomes 5, which is not
        // below the count, so it goes back to 0.
        if (index >= pager.adapter.getCount()) {
            index = 0;
        }

        pager.setCurrentItem(index);
        if (pager.adapter.getCount() <= 1) {
            pager.stopAutoScroll();
        }
    }
}
