/*
 * Posted to the scroll view by the scroll-to-top click handler, so it runs on the view's thread to
 * move the goods list back toward the top.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.talleza.tong.util.OperaController;

class ScrollToTopRunnable implements Runnable {

    private final ScrollToTopClickListener owner;

    ScrollToTopRunnable(ScrollToTopClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Scrolls by the negative of pageSize, the last offset stored by the scroll listener, then
        // smooth-scrolls, and after 100 ms has OperaController post code 10001 with the fragment's
        // tabIndex.
        this.owner.fragment.scrollView.scrollBy(0, -this.owner.fragment.pageSize);
        this.owner.fragment.scrollView.smoothScrollTo(0, -this.owner.fragment.pageSize);
        OperaController.getInstance().doPostDelay(10001, this.owner.fragment.tabIndex, 100L);
    }
}
