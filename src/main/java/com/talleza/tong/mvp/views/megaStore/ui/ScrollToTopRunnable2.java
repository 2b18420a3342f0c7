/*
 * Scroll-to-top step posted by the store list click listener: pageIndex holds the last scrollY, so
 * scrolling by its negative moves the list back up, then code 10001 is posted after 100 ms.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.util.OperaController;

class ScrollToTopRunnable2 implements Runnable {
    final StoreListClickListener parent;

    ScrollToTopRunnable2(StoreListClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.scrollView.scrollBy(0, -parent.fragment.pageIndex);
        parent.fragment.scrollView.smoothScrollTo(0, -parent.fragment.pageIndex);

        OperaController
                .getInstance()
                .doPostDelay(10001, null, 100L);

    }
}
