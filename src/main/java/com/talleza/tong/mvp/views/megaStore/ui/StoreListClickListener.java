/*
 * Click handler that queues the scroll-to-top runnable on the store list's scroll view, so it runs
 * on a later pass of the UI thread.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.view.View;

class StoreListClickListener implements View.OnClickListener {

    final StoreListFragment fragment;

    StoreListClickListener(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.scrollView.post(new ScrollToTopRunnable2(this));
    }
}
